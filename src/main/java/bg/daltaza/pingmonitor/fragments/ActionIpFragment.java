/*
 * Runs one network action, a continuous ping or a whois lookup, for an IP chosen at construction,
 * and streams its text into a scrolling view. onActivityCreated reads the theme, applies colors
 * and starts a worker thread. For ping, that thread runs the system ping command, reads its output
 * line by line into the shared builder sb and posts each update to the UI thread. For whois, it
 * fetches one result through WhoisInfo and shows it. Context menu items email the shown text or
 * save it to a file on external storage, each on its own thread. The header kept in starting names
 * both the file and the email subject, and onStop and onDestroy stop the process and the thread.
 */
package bg.daltaza.pingmonitor.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bg.daltaza.pingmonitor.EventBusSetFragmentTopBar;
import bg.daltaza.pingmonitor.R;
import bg.daltaza.pingmonitor.SharedPreferenceUtility;
import bg.daltaza.pingmonitor.WhoisInfo;
import bg.daltaza.pingmonitor.databinding.FragmentActionIpBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ActionIpFragment extends Fragment {
    private FragmentActionIpBinding binding;
    private Activity mActivity;
    /**
     * Assigned on the ping thread and read on the UI thread in onStop and onDestroy.
     */
    private Process myProcess = null;
    private BufferedReader in;
    private Runnable myRun;
    private Thread myThread;
    private boolean processStarted = false;
    /**
     * The header of this instance's action; it is used for the file name and the email subject.
     */
    private String starting = "";
    /**
     * sb holds the ping output and is also the lock for every access to it; sbWhois holds the
     * whois text.
     */
    private SpannableStringBuilder sb = null,
                                   sbWhois = null;
    /**
     * While the type or the IP is empty, initStartAction starts nothing. themeName stays empty
     * unless the preference is 1 or 2.
     */
    private String mActionType = "",
                   mIp = "",
                   themeName = "";

    /**
     * Leaves the type and IP empty, so no action is started.
     */
    public ActionIpFragment() {}

    public ActionIpFragment(String mType, String mIp) {
        this.mActionType = mType;
        this.mIp = mIp;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(binding != null) {
            if(binding.getRoot().getParent() != null) {
                ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
            }
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_action_ip, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventBusSetFragmentTopBar(mActionType + " " + mIp));
        EventBus.getDefault().post("refreshAdView");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getThemeColor must run before setTheme and before the ping thread starts, because both
        // read themeName.
        getThemeColor();
        setTheme(getView());
        initOnClicks();

        // Starting here rather than in onCreateView means mActivity, the theme and the view are
        // already set.
        initStartAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays unset when the context is not an Activity.
        if (context instanceof Activity){
            mActivity = (Activity) context;
        }
    }

    void initOnClicks() {
        binding.getRoot().setOnClickListener(v -> {});
    }

    void initStartAction() {
        // Both must be non-empty, and the type must equal "ping" or "whois" exactly, case
        // included.
        if(!mIp.equals("") && !mActionType.equals("")) {
            Runnable action = null;

            if(mActionType.equals("ping")) {
                binding.myview.setTextSize(18);

                if(isOnline()) {
                    action = pingRunnable(binding.getRoot());
                } else {
                    String notConn = "\n" + getResources().getString(R.string.not_connected);
                    binding.myview.setText(notConn);
                }
            } else if(mActionType.equals("whois")) {
                binding.myview.setTextSize(18);

                if (isOnline()) {
                    action = whoisIpRunnable();
                } else {
                    String notConn = "\n" + getResources().getString(R.string.not_connected);
                    binding.myview.setText(notConn);
                }
            }

            // The thread is started even when action stayed null because there is no network or
            // the type is unknown; a null Runnable makes the thread exit at once.
            myThread = new Thread(action);
            myThread.start();
        }
    }

    void setTheme(View view) {
        if(themeName.equals("dark")) {
            view.setBackgroundColor(mActivity.getResources().getColor(R.color.theme_dark));
            mActivity.setTheme(R.style.AppThemeDark);
            setDarkColor();
        } else {
            view.setBackgroundColor(mActivity.getResources().getColor(R.color.theme_white));
            mActivity.setTheme(R.style.AppTheme);
        }
    }

    boolean isOnline () {
        ConnectivityManager connectivityManager = (ConnectivityManager)mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network; a connection that is still
        // connecting counts as online.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The same menu is inflated for whichever view opened it.
        mActivity.getMenuInflater().inflate(R.menu.menu_tools, menu);
    }

    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.send_email:
                // Both actions run off the UI thread; saveResultToFile posts its toast back
                // itself.
                new Thread(this::sendResultToEmail).start();
                break;
            case R.id.save:
                new Thread(this::saveResultToFile).start();
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

        // sb is assigned only after exec succeeds, so a non-null sb means myProcess is set.
        // Destroying the process makes readLine return null, which ends the reading loop.
        if(sb != null) {
            myProcess.destroy();
            myThread.interrupt();
            synchronized (sb) {
                // The builder is cleared under its lock so the ping thread never appends during
                // the delete.
                sb.delete(0, sb.length());
            }
        }
    }

    @Override
    public void onPause() {
        WebView wv = new WebView(mActivity);
        // WebView.pauseTimers pauses timers for all WebViews in the process, not just this one.
        wv.pauseTimers();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(myProcess != null) {
            myProcess.destroy();

            // processStarted is set once exec succeeds; it guards closing the reader, which is
            // assigned only later, so in may still be null here.
            if(processStarted) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            myThread.interrupt();
        }
        super.onDestroy();
    }

    Runnable pingRunnable (View v) {
        return () -> {
            try {
                // With no count option, ping keeps running until the process is destroyed, so the
                // loop below normally ends through onStop or onDestroy.
                myProcess = Runtime.getRuntime().exec(new String[] {"ping", mIp.trim()});
                processStarted = true;

                sb = new SpannableStringBuilder();
                String ip = mIp.trim();
                ScrollView sw = v.findViewById(R.id.my_scroll1);
                starting = "Pinging " + ip;
                // sb is changed here and read or cleared on the UI thread, always while holding it.
                synchronized (sb) {
                    sb.append(starting + "\n\n");
                    // Only the header text is bold; the two newlines after it are not.
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, starting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The same runnable is reused for every update, so each post shows the latest
                // builder contents.
                myRun = () -> {
                    synchronized (sb) {
                        binding.myview.setText(sb);
                    }
                };
                mActivity.runOnUiThread(myRun);

                String line;
                in = new BufferedReader(new InputStreamReader(myProcess.getInputStream()));
                int lineCount = 0;
                while ((line = in.readLine()) != null) {
                    // The scroll is posted before the text update, so it scrolls to the bottom of
                    // the text shown so far.
                    mActivity.runOnUiThread(() -> sw.fullScroll(ScrollView.FOCUS_DOWN));

                    synchronized (sb) {
                        // Past 10000 characters, all but the last 5000 are dropped; for example,
                        // 10040 characters lose the first 5040. The bold header is lost at the
                        // first trim.
                        if(sb.length() > 10000) {
                            sb.delete(0, sb.length() - 5000);
                        }
                        int spanStart = sb.length();
                        // readLine strips the line ending, so it is added back.
                        line += "\n";
                        sb.append(line);
                        int spanEnd = sb.length();
                        // Highlight every second output line
                        if (++lineCount % 2 == 0) {
                            if(themeName.equals("dark")) {
                                sb.setSpan(new ForegroundColorSpan(Color.CYAN), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // In any theme other than dark, the highlight is an opaque light
                                // gray background instead of cyan text.
                                sb.setSpan(new BackgroundColorSpan(0xFFCCCCCC), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    // The UI thread copies the builder into the view while holding it.
                    mActivity.runOnUiThread(myRun);

                }
                // Reached only after the process output ends.
                in.close();
            } catch (IOException e1) {
                e1.printStackTrace();
                // A ping that could not be started shows why instead of a blank view.
                if(!processStarted) {
                    mActivity.runOnUiThread(() -> binding.myview.setText("\n" + mActivity.getString(R.string.error) + ": " + e1.getMessage()));
                }
            }
        };
    }

    Runnable whoisIpRunnable() {
        return () -> {
            sbWhois = new SpannableStringBuilder();
            String ip = mIp.trim();
            starting = "Whois " + ip;
            sbWhois.append(starting + "\n\n");
            sbWhois.setSpan(new StyleSpan(Typeface.BOLD), 0, starting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The thread can outlive the fragment's attachment, so each UI post checks the
            // activity first.
            if(mActivity != null) {
                mActivity.runOnUiThread(() -> binding.myview.setText(sbWhois));
            }

            WhoisInfo whoisInfo = new WhoisInfo();
            String result = whoisInfo.getWhois(ip, "", "isip");
            // An empty result is replaced by a fixed message so the view never shows only the
            // header.
            if(result.equals("")) {
                result = "No result found";
            }
            sbWhois.append(result);
            if(mActivity != null) {
                mActivity.runOnUiThread(() -> binding.myview.setText(sbWhois));
            }
        };
    }

    public void saveResultToFile() {
        String folder_main = getResources().getString(R.string.app_name);
        // The folder name is the app name with its spaces removed.
        folder_main =folder_main.replaceAll(" ", "");

        String folderName = Environment.getExternalStorageDirectory().toString() + "/" + folder_main;
        File f = new File(folderName);
        if (!f.exists()) {
            // mkdir creates only the last directory; whether it worked is checked next.
            f.mkdir();
        }

        if (f.exists() && f.isDirectory()) {
            Calendar calendar = Calendar.getInstance();
            int dayMonth = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH) + 1;
            // HOUR_OF_DAY is the 24-hour clock; for example 9 March at 14:05:07 gives
            // "(9d3m)_(14h5m7s)".
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String formatted_date = "(" + dayMonth + "d" + month + "m)_(" + hour + "h" + minutes + "m" + second + "s)";
            String textFileName = starting.replaceAll(" ", "_") + "_" + formatted_date;
            // Saves exactly what the view shows, including the header.
            final String output = binding.myview.getText().toString();
            File file = new File(folderName + "/", textFileName + ".txt");
            // A one-element array can be written from both catch blocks; finalError gives the
            // toast lambda a fixed copy.
            final boolean[] error = {false};
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(output);
            } catch (FileNotFoundException e) {
                error[0] = true;
                e.printStackTrace();
            } catch (IOException e) {
                error[0] = true;
                e.printStackTrace();
            }

            final boolean finalError = error[0];
            // This method runs on a background thread, so the toast is posted to the UI thread.
            mActivity.runOnUiThread(() -> {
                if (!finalError) {
                    Toast.makeText(mActivity, getResources().getString(R.string.file_saved) + folderName, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.error_create_file), Toast.LENGTH_LONG).show();
                    error[0] = false;
                }
            });
        } else {
            // When the folder is still missing, this tries mkdir again but shows no message.
            f.mkdir();
        }
    }

    public void sendResultToEmail() {
        final String output_msg = binding.myview.getText().toString();
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        // The subject is the header, which is empty if no action ran.
        email.putExtra(Intent.EXTRA_SUBJECT, starting);
        email.putExtra(Intent.EXTRA_TEXT, output_msg);
        startActivity(Intent.createChooser(email, ""));
    }

    void getThemeColor() {
        int theme = SharedPreferenceUtility.getIntValue(mActivity,"theme");
        // Any other value leaves themeName as it was.
        if(theme == 1) {
            themeName = "light";
        } else if(theme == 2) {
            themeName = "dark";
        }
    }

    void setDarkColor() {
        // Only the dark theme sets a text color here; light keeps the layout's color.
        binding.myview.setTextColor(getResources().getColor(R.color.theme_dark_text));
    }
}
