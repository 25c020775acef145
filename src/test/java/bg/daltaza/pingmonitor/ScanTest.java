/*
 * Walks the network scan screen. An invalid prefix gets an error dialog, the prefix 127.0.0 finds
 * loopback hosts, a long press opens a ping screen for one result, and checked results are added
 * to the host table. The scan runs in the background, so the test polls until the list has items
 * and the start button is enabled again.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import bg.daltaza.pingmonitor.databinding.FragmentScanBinding;
import bg.daltaza.pingmonitor.fragments.ActionIpFragment;
import bg.daltaza.pingmonitor.fragments.ScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Test
    public void scanFindsLoopbackHostsAndAddsTheMarkedOnes() {
        ActivityController<MainActivity> controller = TestSupport.start();
        MainActivity activity = controller.get();
        TestSupport.click(activity.findViewById(R.id.btnScanNetworkForActiveHosts));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScanFragment);
        FragmentScanBinding scan = TestSupport.binding(activity);
        assertEquals("", scan.etAddNetwork.getText().toString());

        // 300 is above 255, so an error dialog shows and no adapter is set.
        scan.etAddNetwork.setText("300.1.1");
        TestSupport.click(scan.startScan);
        assertEquals(activity.getString(R.string.error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(scan.scanDialogListView.getAdapter());

        scan.etAddNetwork.setText("127.0.0");
        TestSupport.click(scan.startScan);
        TestSupport.waitFor(() -> scan.scanDialogListView.getAdapter() != null && scan.scanDialogListView.getCount() > 0
                && scan.startScan.isEnabled());
        assertEquals("127.0.0.1", scan.scanDialogListView.getItemAtPosition(0));
        assertEquals("127.0.0.2", scan.scanDialogListView.getItemAtPosition(1));
        assertEquals(View.VISIBLE, scan.cbAll.getVisibility());

        // A long press on item 0, then item 0 of the dialog, opens ActionIpFragment pinging that
        // address. Back returns to the scan screen, whose binding is reused below.
        scan.scanDialogListView.getOnItemLongClickListener().onItemLongClick(scan.scanDialogListView, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestSupport.idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ActionIpFragment);
        assertEquals("ping 127.0.0.1", activity.binding.tvTitle.getText().toString());
        activity.onBackPressed();
        TestSupport.idle();

        // Checking both items and pressing btnPositive adds them. Back to the table then shows
        // them with the default description, in list order.
        scan.scanDialogListView.setItemChecked(0, true);
        scan.scanDialogListView.setItemChecked(1, true);
        TestSupport.click(scan.btnPositive);
        activity.onBackPressed();
        TestSupport.idle();
        assertEquals(2, TestSupport.rows(activity).size());
        assertEquals("127.0.0.2\n(description)", TestSupport.rows(activity).get(1).get(0));
        TestSupport.finish(controller);
    }
}
