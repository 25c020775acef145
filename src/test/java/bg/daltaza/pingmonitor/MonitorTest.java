/*
 * Runs the live ping table for three hosts, two loopback names and one under .invalid. Interval
 * 0.2 and packet size 100 go into the default preferences before launch, so the first pings
 * already use them. The test waits until each row shows at least three sent, checks the online and
 * offline columns, then uses refresh and stop.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * Reads the count in column 3. A row with under seven cells or an empty count gives 0, so
     * waitFor can poll rows that are still filling.
     */
    private static int sent(List<String> row) {
        return row.size() < 7 || row.get(3).isEmpty() ? 0 : Integer.parseInt(row.get(3));
    }

    @Test
    public void rowsPingTheirHostsAndRefreshRestartsAndStopHalts() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.next_screen_ping_request_interval), "0.2")
                .putString(RuntimeEnvironment.getApplication().getString(R.string.next_screen_ping_request_packet_size), "100")
                .commit();
        ActivityController<MainActivity> controller = TestSupport.start("localhost", "127.0.0.1", "nohost.invalid");
        MainActivity activity = controller.get();
        TestSupport.waitFor(() -> TestSupport.rows(activity).stream().allMatch(row -> sent(row) >= 3));
        // For the two reachable hosts: online, 0% in column 2, column 4 equal to column 3, and
        // columns 5 and 6 with one decimal, such as 0.4 ms.
        for (List<String> row : TestSupport.rows(activity).subList(0, 2)) {
            assertEquals(activity.getString(R.string.online), row.get(1));
            assertEquals("0%", row.get(2));
            assertEquals(row.get(3), row.get(4));
            assertTrue(row.get(5), row.get(5).matches("\\d+\\.\\d ms"));
            assertTrue(row.get(6), row.get(6).matches("\\d+\\.\\d ms"));
        }
        List<String> offline = TestSupport.rows(activity).get(2);
        assertEquals(activity.getString(R.string.offline), offline.get(1));
        assertEquals("100%", offline.get(2));
        // The unreachable row shows offline, 100% and 0 in column 4.
        assertEquals("0", offline.get(4));

        // Refresh keeps all three rows but starts the counts again, so the first row is seen below
        // three sent before it climbs.
        TestSupport.click(activity.binding.rlRefresh);
        assertEquals(3, TestSupport.rows(activity).size());
        TestSupport.waitFor(() -> sent(TestSupport.rows(activity).get(0)) >= 1);
        assertTrue(sent(TestSupport.rows(activity).get(0)) < 3);

        TestSupport.click(activity.binding.rlStop);
        // After stop, a 600 ms pause lets any pending update land. The count must then stay the
        // same over another 800 ms, which is four 0.2 s intervals.
        TestSupport.pause(600);
        int halted = sent(TestSupport.rows(activity).get(0));
        TestSupport.pause(800);
        assertEquals(halted, sent(TestSupport.rows(activity).get(0)));
        TestSupport.finish(controller);
    }
}
