package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** Starts the app as the launcher does and drives it as a user would. */
final class TestSupport {
    private TestSupport() {
    }

    /** Launches MainActivity through the manifest's launcher intent, with the given hosts stored. */
    static ActivityController<MainActivity> start(String... hosts) {
        // The instance from getInstance outlives a single test, so its fields are reset here
        // before the activity reads them.
        DataManager manager = DataManager.getInstance();
        manager.mustRecreate = false;
        manager.themeName = "light";
        manager.hostList.clear();
        manager.mNotificationManager = null;
        for (String host : hosts) {
            // Hosts are written to data.txt before launch, in the stored format, so the activity
            // loads them as saved rows.
            new Data().setData(RuntimeEnvironment.getApplication(), host + "__and__", "description__split__this.", "data.txt");
        }
        // Going through the package's launch intent starts MainActivity as the manifest's launcher
        // entry would.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("bg.daltaza.pingmonitor");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs what the lifecycle calls posted to the main looper, so views are filled before the
        // test looks at them.
        idle();
        return controller;
    }

    /** Retires every row thread, so none outlives its test, and closes the activity. */
    static void finish(ActivityController<MainActivity> controller) {
        // Copy before clearing, or the running threads would be dropped from both lists.
        MainActivity.listThreads.addAll(MainActivity.listCurrentThreads);
        MainActivity.listCurrentThreads.clear();
        controller.pause().stop().destroy();
    }

    static void idle() {
        // Tasks posted to the main looper run only when it is idled here.
        ShadowLooper.idleMainLooper();
    }

    /** Waits while worker threads go on, then runs what they posted. */
    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
        idle();
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met at the last moment still passes.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Lets worker threads move on and runs what they posted before the next check.
            pause(50);
        }
    }

    /** Lets a second of animation time pass, drawing each frame so that sliding views move. */
    static void settle(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size; a width or height of zero makes createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 frames of 50 ms each give one second of looper time.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so a dead control fails
        // here.
        assertTrue(view.performClick());
        idle();
    }

    /** Opens the top-bar menu and picks the item. */
    static void menu(MainActivity activity, int itemId) {
        click(activity.binding.rlSettings);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly rather than tapping the item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    /** The binding of the screen shown in the fragment container. */
    static <T extends ViewDataBinding> T binding(MainActivity activity) {
        // T is unchecked: it must match the shown fragment's binding class, or the caller's
        // assignment throws ClassCastException.
        return DataBindingUtil.getBinding(activity.getFragmentManager().findFragmentById(R.id.fragment_container).getView());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(int button) {
        click(dialog().getButton(button));
    }

    /** The text of every cell of every host row, the header row left out. */
    static List<List<String>> rows(MainActivity activity) {
        List<List<String>> rows = new ArrayList<>();
        // Starts at 1 to skip the header row; every cell must be a TextView or the cast throws.
        for (int i = 1; i < activity.binding.myTable.getChildCount(); i++) {
            TableRow row = (TableRow) activity.binding.myTable.getChildAt(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                cells.add(((TextView) row.getChildAt(j)).getText().toString());
            }
            rows.add(cells);
        }
        return rows;
    }

    static String stored() {
        return String.join("\n", new Data().getData(RuntimeEnvironment.getApplication(), "data.txt"));
    }
}
