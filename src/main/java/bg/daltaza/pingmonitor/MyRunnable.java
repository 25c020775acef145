package bg.daltaza.pingmonitor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps one table row alive: adds its six cells, then pings the host one echo at a time and
 * updates the cells after every round. It ends when the stop button is pressed or when its
 * thread id has been retired to MainActivity.listThreads.
 */
public class MyRunnable implements Runnable {
    private static final Pattern TIME = Pattern.compile("time[=<]\\s*([0-9.]+)");
    private final String host;
    private final MainActivity activity;
    private final TableRow row;
    private final TextView[] cells = new TextView[6];
    private int sent, received;
    private double totalTime;

    public MyRunnable(String host, MainActivity activity, TableRow row) {
        this.host = host;
        this.activity = activity;
        this.row = row;
    }

    @Override
    public void run() {
        activity.runOnUiThread(this::addCells);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        String packetSize = setting(settings, R.string.next_screen_ping_request_packet_size, "56");
        long intervalMillis = (long) (Double.parseDouble(setting(settings, R.string.next_screen_ping_request_interval, "1")) * 1000);
        while (!isStopped()) {
            Double time = ping(packetSize);
            sent++;
            if (time != null) {
                received++;
                totalTime += time;
            }
            String[] values = cellValues(time);
            activity.runOnUiThread(() -> showValues(values, time != null));
            try {
                Thread.sleep(intervalMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private String setting(SharedPreferences settings, int keyId, String defaultValue) {
        String value = settings.getString(activity.getString(keyId), defaultValue);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    private boolean isStopped() {
        return MainActivity.isPingMonitorStopped
                || MainActivity.listThreads.contains(Long.valueOf(Thread.currentThread().getName()));
    }

    /**
     * Sends one echo and returns its time in ms, or null when no reply came.
     */
    private Double ping(String packetSize) {
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-W", "2", "-s", packetSize, host)
                    .redirectErrorStream(true).start();
            Double time = null;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher matcher = TIME.matcher(line);
                    if (time == null && matcher.find()) {
                        time = Double.parseDouble(matcher.group(1));
                    }
                }
            }
            process.waitFor();
            return time;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    /**
     * Status, lost rate, pings sent, replies, average time and current time, in cell order.
     */
    private String[] cellValues(Double time) {
        String status = activity.getString(time != null ? R.string.online : R.string.offline);
        String lost = (sent - received) * 100 / sent + "%";
        String average = received > 0 ? String.format(Locale.US, "%.1f ms", totalTime / received) : "-";
        String current = time != null ? String.format(Locale.US, "%.1f ms", time) : "-";
        return new String[]{status, lost, String.valueOf(sent), String.valueOf(received), average, current};
    }

    private void addCells() {
        boolean dark = DataManager.getInstance().themeName.equals("dark");
        int width = activity.pixels_width, resize = activity.pixels_width_resize;
        int[] widths = {width, width, width - resize, width - resize, width + resize, width + resize};
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(activity);
            cell.setLayoutParams(new TableRow.LayoutParams(widths[i], TableRow.LayoutParams.MATCH_PARENT));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(MainActivity.isTabletDevice(activity) ? 16 : 13);
            if (dark) {
                cell.setBackgroundResource(i == cells.length - 1 ? R.drawable.layerlist1_dark : R.drawable.layerlist_dark);
                cell.setTextColor(activity.getResources().getColor(R.color.theme_dark_text));
            } else {
                cell.setBackgroundResource(i == cells.length - 1 ? R.drawable.layerlist1 : R.drawable.layerlist);
            }
            cells[i] = cell;
            row.addView(cell);
        }
    }

    private void showValues(String[] values, boolean online) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(values[i]);
        }
        cells[0].setTextColor(activity.getResources().getColor(online ? R.color.online : R.color.offline));
    }
}
