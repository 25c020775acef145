/*
 * Drives the IP action screen under Robolectric: whois lookups answered by a local WhoisServer,
 * and a streaming ping that must stop once the screen is left. Each test gets a fresh MainActivity
 * from launch, and close finishes it. open pushes an ActionIpFragment and blocks until the result
 * view contains an expected piece of text, so assertions run only after the asynchronous output
 * has arrived.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import bg.daltaza.pingmonitor.databinding.FragmentActionIpBinding;
import bg.daltaza.pingmonitor.fragments.ActionIpFragment;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.whois.WhoisServer;

@RunWith(RobolectricTestRunner.class)
public class ActionIpTest {
    /**
     * Kept so that close finishes the same activity that launch created.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = TestSupport.start();
        activity = controller.get();
    }

    @After
    public void close() {
        TestSupport.finish(controller);
    }

    /**
     * Returns the whole text of the result view once it contains expected. idle runs pending
     * main-thread work so the fragment is attached before its binding is read.
     */
    private String open(String type, String ip, String expected) {
        activity.startFragment(new ActionIpFragment(type, ip), "actionIpFragment");
        TestSupport.idle();
        FragmentActionIpBinding screen = TestSupport.binding(activity);
        TestSupport.waitFor(() -> screen.myview.getText().toString().contains(expected));
        return screen.myview.getText().toString();
    }

    @Test
    public void whoisShowsTheStandInRecordOfTheAddressAndSaveWritesIt() throws Exception {
        // Port 0 lets the server pick a free port, which getPort reports. The try block closes the
        // server before the last lookup below.
        try (WhoisServer server = new WhoisServer(0, Paths.get(WhoisServer.RECORDS))) {
            // The whois.server property points lookups at this local server, so it must be set
            // before open creates the fragment.
            System.setProperty("whois.server", "127.0.0.1:" + server.getPort());
            String loopback = open("whois", "127.0.0.1", "NetName");
            assertTrue(loopback, loopback.startsWith("Whois 127.0.0.1\n\n"));
            assertTrue(loopback, loopback.contains("LOOPBACK"));
            assertEquals("whois 127.0.0.1", activity.binding.tvTitle.getText().toString());

            TestSupport.menu(activity, R.id.save);
            File folder = new File(Environment.getExternalStorageDirectory(), "PingMonitor");
            TestSupport.waitFor(() -> folder.list() != null && folder.list().length == 1);
            assertTrue(folder.list()[0].startsWith("Whois_127.0.0.1_"));

            // A second lookup on the same server must show a different record, so the first
            // address's result is not reused.
            assertTrue(open("whois", "192.0.2.10", "NetName").contains("TEST-NET-1"));
        }
        // Runs after the server has closed while whois.server still names its port, so this lookup
        // must end with No result found instead of a record.
        assertTrue(open("whois", "127.0.0.2", "No result found").endsWith("No result found"));
    }

    @Test
    public void pingStreamsMarkedLinesUntilTheScreenIsLeft() {
        // Waiting for icmp_seq=3 means several reply lines were appended. At least one
        // BackgroundColorSpan must mark them, and a child process whose command ends in ping must
        // be running.
        open("ping", "127.0.0.1", "icmp_seq=3");
        Spanned text = (Spanned) ((FragmentActionIpBinding) TestSupport.binding(activity)).myview.getText();
        assertTrue(text.getSpans(0, text.length(), BackgroundColorSpan.class).length >= 1);
        assertTrue(ProcessHandle.current().descendants().anyMatch(p -> p.info().command().orElse("").endsWith("ping")));

        // Leaving the screen must end that child process; waitFor polls the process tree until no
        // such descendant remains.
        activity.onBackPressed();
        TestSupport.idle();
        TestSupport.waitFor(() -> ProcessHandle.current().descendants().noneMatch(p -> p.info().command().orElse("").endsWith("ping")));
    }
}
