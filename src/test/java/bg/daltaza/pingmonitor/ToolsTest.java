/*
 * Exercises the Tools screen end to end: each test launches the app with one stored host, opens
 * Tools from the drawer and checks that the fragment and title changed. It then fills the screen's
 * fields, presses Go and polls the output text until the worker's result appears. Ping output is
 * checked per reply and saved through the top-bar menu. The port-scanner test checks that bad
 * input only raises a dialog, then compares a listening port with one known to be closed.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import bg.daltaza.pingmonitor.databinding.FragmentToolsBinding;
import bg.daltaza.pingmonitor.fragments.ToolsFragment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentToolsBinding tools;

    @Before
    public void openTools() {
        controller = TestSupport.start("localhost");
        activity = controller.get();
        TestSupport.click(activity.binding.includeDrawerOptions.llTools);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ToolsFragment);
        tools = TestSupport.binding(activity);
        assertEquals(activity.getString(R.string.tools), activity.binding.tvTitle.getText().toString());
    }

    @After
    public void close() {
        // Row threads are retired here so none started by one test keeps running into the next.
        TestSupport.finish(controller);
    }

    private String output() {
        return tools.myview.getText().toString();
    }

    @Test
    public void pingWithOptionsStreamsTheRepliesAndSaveWritesThem() {
        tools.mytxt.setText("127.0.0.1");
        tools.etPingNumber.setText("3");
        tools.etPingInterval.setText("0.2");
        tools.etPacketSize.setText("100");
        TestSupport.click(tools.go);
        TestSupport.waitFor(() -> output().contains("3 received"));
        // A 100-byte payload plus the 8-byte ICMP header gives 108-byte replies; the -1 limit
        // keeps trailing empty pieces, so pieces minus one counts every match, even one at the
        // very end.
        assertEquals(3, output().split("108 bytes from 127.0.0.1", -1).length - 1);

        TestSupport.menu(activity, R.id.save);
        File folder = new File(Environment.getExternalStorageDirectory(), "PingMonitor");
        // list() is null until the folder exists, so the wait also covers the folder being
        // created.
        TestSupport.waitFor(() -> folder.list() != null && folder.list().length == 1);
        assertTrue(folder.list()[0].startsWith("Pinging_127.0.0.1_"));
    }

    @Test
    public void portScannerListsOnlyTheListeningPortAndBadInputRunsNothing() throws IOException {
        // The host field is still empty here, so Go must fail before anything runs.
        TestSupport.click(tools.go);
        assertEquals(activity.getString(R.string.error), titleOf(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals("", output());

        tools.dropdown.setSelection(1);
        TestSupport.idle();
        assertEquals(View.VISIBLE, tools.llPortsRange.getVisibility());
        assertEquals(View.GONE, tools.llPingOptions.getVisibility());
        tools.mytxt.setText("127.0.0.1");
        tools.etPortStart.setText("20");
        tools.etPortEnd.setText("10");
        // Clearing the last dialog makes the next assertNotNull pass only if this click opens a
        // new one.
        ShadowAlertDialog.reset();
        TestSupport.click(tools.go);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", output());

        int closed;
        // The socket is closed as soon as its port is read, so nothing listens there during the
        // scan.
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = gone.getLocalPort();
        }
        try (ServerSocket open = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            int port = open.getLocalPort();
            // Min and max make the range hold both ports, whichever is lower.
            tools.etPortStart.setText(String.valueOf(Math.min(port, closed)));
            tools.etPortEnd.setText(String.valueOf(Math.max(port, closed)));
            TestSupport.click(tools.go);
            // Formatting with 0 and cutting at the colon leaves only the fixed text before the
            // count, so the wait ends on the summary line whatever count it reports.
            TestSupport.waitFor(() -> output().contains(activity.getString(R.string.open_ports_found, 0).split(":")[0]));
            assertTrue(output().contains(activity.getString(R.string.port_open, port)));
            assertFalse(output().contains(activity.getString(R.string.port_open, closed)));
        }
    }

    private static String titleOf(android.app.AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getTitle().toString();
    }
}
