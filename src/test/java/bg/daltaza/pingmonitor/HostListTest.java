/*
 * Covers adding, editing, removing and clearing hosts in the main table and in the data file
 * behind it. Each test starts its own activity, empty or preloaded with host names through
 * TestSupport.start, and close finishes it. fillHostDialog fills the host and description fields
 * of the current dialog and presses the positive button. Results are checked both in the table
 * rows from TestSupport.rows and in the raw stored text.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import bg.daltaza.pingmonitor.fragments.StartFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HostListTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        TestSupport.finish(controller);
    }

    private void fillHostDialog(String host, String description) {
        AlertDialog dialog = TestSupport.dialog();
        ((EditText) dialog.findViewById(R.id.id_hostName)).setText(host);
        ((EditText) dialog.findViewById(R.id.id_description)).setText(description);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void addingFromTheStartScreenAndTheMenuShowsRowsAndRefusesDuplicatesAndShortHosts() {
        controller = TestSupport.start();
        MainActivity activity = controller.get();
        TestSupport.click(activity.findViewById(R.id.btnAddHostManually));
        fillHostDialog("localhost", "loop");
        // The first cell of a row is the host, a newline and the description in parentheses.
        assertEquals("localhost\n(loop)", TestSupport.rows(activity).get(0).get(0));
        assertEquals("localhost__and__loop__split__this.", TestSupport.stored());

        TestSupport.menu(activity, R.id.add_host);
        // An empty description is stored and shown as description.
        fillHostDialog("127.0.0.1", "");
        assertEquals("127.0.0.1\n(description)", TestSupport.rows(activity).get(1).get(0));

        TestSupport.menu(activity, R.id.add_host);
        fillHostDialog("LOCALHOST", "again");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        TestSupport.menu(activity, R.id.add_host);
        fillHostDialog("127.0.0.1", "again");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        TestSupport.menu(activity, R.id.add_host);
        // A two-letter host is refused. The stored text and the row count show that none of the
        // last three entries was saved.
        fillHostDialog("ab", "short");
        assertEquals("localhost__and__loop__split__this.127.0.0.1__and__description__split__this.", TestSupport.stored());
        assertEquals(2, TestSupport.rows(activity).size());
    }

    @Test
    public void editRemoveAndClearChangeTheFileAndTheTable() {
        controller = TestSupport.start("localhost", "127.0.0.1");
        MainActivity activity = controller.get();

        // Clicking table child 1 opens a list dialog for the first host, and item 0 opens the host
        // dialog. The edited entry replaces the original in place, still before 127.0.0.1.
        TestSupport.click(activity.binding.myTable.getChildAt(1));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        TestSupport.idle();
        fillHostDialog("127.0.0.2", "router");
        assertEquals("127.0.0.2__and__router__split__this.127.0.0.1__and__description__split__this.", TestSupport.stored());
        assertEquals("127.0.0.2\n(router)", TestSupport.rows(activity).get(0).get(0));

        TestSupport.click(activity.binding.myTable.getChildAt(1));
        // Item 1 of the same list removes the host once the confirmation's positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        TestSupport.idle();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("127.0.0.1__and__description__split__this.", TestSupport.stored());
        assertEquals(1, TestSupport.rows(activity).size());

        // Clearing empties the data file and brings back StartFragment.
        TestSupport.menu(activity, R.id.clear_list);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", TestSupport.stored());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof StartFragment);
    }
}
