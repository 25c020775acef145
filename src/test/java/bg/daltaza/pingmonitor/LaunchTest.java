/*
 * Checks the first screen when no hosts are stored, and when preference 8003 is set. With an empty
 * list StartFragment shows the empty-list message, the version and three start buttons, and the
 * burger control opens and then closes the left drawer. settle runs before each drawer check so
 * the state is read after the toggle. The second test feeds activity results with request code
 * 1001 and reads 8003 after each one.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import bg.daltaza.pingmonitor.fragments.StartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void withNoHostsTheStartScreenShowsAndTheBurgerTogglesTheDrawer() {
        ActivityController<MainActivity> controller = TestSupport.start();
        MainActivity activity = controller.get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof StartFragment);
        // The message is a newline followed by the empty-list string.
        assertEquals("\n" + activity.getString(R.string.your_host_list_is_empty), text(activity, R.id.tvMessage));
        assertEquals("Version: 1.0", text(activity, R.id.tvVersion));
        for (int id : new int[]{R.id.btnAddHostManually, R.id.btnScanNetworkForActiveHosts, R.id.btnTools}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(activity.getString(R.string.app_name), activity.binding.tvTitle.getText().toString());
        // Prints the title, message and version to standard output; nothing is asserted here.
        System.out.println("Started " + activity.getClass().getSimpleName() + ": " + activity.binding.tvTitle.getText()
                + " | " + text(activity, R.id.tvMessage).trim() + " | " + text(activity, R.id.tvVersion));

        TestSupport.click(activity.binding.rlBurger);
        TestSupport.settle(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        TestSupport.click(activity.binding.rlBurger);
        TestSupport.settle(activity);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        TestSupport.finish(controller);
    }

    @Test
    public void theAdBannerStaysHiddenUntilThePaidResultTurnsAdsOff() {
        ActivityController<MainActivity> controller = TestSupport.start();
        MainActivity activity = controller.get();
        // The banner is GONE from the start, while 8003 is still empty.
        assertEquals(View.GONE, activity.binding.adView.getVisibility());
        assertEquals("", SharedPreferenceUtility.getValue(activity, "8003", ""));

        // A cancelled result leaves 8003 empty; only RESULT_OK sets it to on.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals("", SharedPreferenceUtility.getValue(activity, "8003", ""));
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals("on", SharedPreferenceUtility.getValue(activity, "8003", ""));
        TestSupport.finish(controller);
    }

    /**
     * Reads the text of the TextView with this id as a String.
     */
    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
