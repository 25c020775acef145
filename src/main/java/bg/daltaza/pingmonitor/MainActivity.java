/*
 * Runs the app's main screen: a side drawer, a top bar with refresh, stop and menu buttons, an ad
 * banner, and a container that shows either fragments or a table of monitored hosts. The host list
 * lives in a private file read through Data. Each stored entry becomes a table row whose work runs
 * on its own thread built from MyRunnable. The lowercased host names are mirrored in
 * DataManager.hostList for duplicate checks. Rebuilds and the stop button update a static stop
 * flag and thread-id lists. Other components reach the activity through EventBus messages handled
 * on the main thread, while DataManager carries the theme name, the mustRecreate flag and the
 * notification manager between components.
 */
package bg.daltaza.pingmonitor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import bg.daltaza.pingmonitor.databinding.ActivityMainBinding;
import bg.daltaza.pingmonitor.fragments.AboutFragment;
import bg.daltaza.pingmonitor.fragments.ActionIpFragment;
import bg.daltaza.pingmonitor.fragments.ScanFragment;
import bg.daltaza.pingmonitor.fragments.SettingsFragment;
import bg.daltaza.pingmonitor.fragments.StartFragment;
import bg.daltaza.pingmonitor.fragments.ToolsFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Platform fragments (getFragmentManager) fill the fragment container and set the back-stack
 * logic. The support fragment manager inherited from FragmentActivity is used only to show the
 * export and import dialogs.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Generated binding for activity_main, through which nearly all views are reached;
     * setColorIcon is the exception and looks up its icons with findViewById.
     */
    public ActivityMainBinding binding;
    /**
     * Set to false each time a row is added and to true by the stop button. Being static, it is
     * shared by every instance and reachable from other classes in the package.
     */
    static boolean isPingMonitorStopped;
    /**
     * Ids moved here from listCurrentThreads when the table is torn down by recreateTable or
     * removeTable, so it collects the ids of retired row threads.
     */
    static ArrayList<Long> listThreads = new ArrayList<>();
    /**
     * Ids of the row threads started since the last teardown; each id is the thread's start time
     * in milliseconds and is also set as the thread's name. The stop button empties it.
     */
    static ArrayList<Long> listCurrentThreads = new ArrayList<>();
    /**
     * Holds only the most recently started row thread; earlier ones are reachable only through
     * their recorded ids.
     */
    private Thread myThread;
    /**
     * Copy of the header row placed in tableWrapper; it must be removed before the table is
     * rebuilt, or a second copy would be added next to it.
     */
    private View fakeHeaderView;
    /**
     * Name of the private app file holding the host list; every Data call and checkHostFile use
     * it.
     */
    private String FileName = "data.txt";
    /**
     * Values of the entry last parsed in getHostListData.
     */
    private String host, description;
    /**
     * Column widths in dp chosen per screen density in createAndFillTable. addRowToTable reuses
     * dpHostView, so a header must have been built before rows are added.
     */
    private int dpHostView, dpOther, dpResize;
    /**
     * Pixel widths derived from dpOther and dpResize in createAndFillTable.
     */
    int pixels_width, pixels_width_resize = 0;
    /**
     * Lines last returned by Data.getData; isHostListEmpty and getHostListData reload it on every
     * call.
     */
    private List<String> data;
    public ExportDialog mDialogFragment = null;
    private ImportDialog mImportDialogFragment = null;
    /**
     * Taken from the tapped row's text. The description part still carries the surrounding
     * parentheses, which showAddHostDialog strips.
     */
    private String selectedHost, selectedDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created first because every step below reaches views through it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        initOnClicks();
        initAdView();
        // Locale is applied before setTextToTextViews so the drawer labels, loaded from resource
        // ids afterwards, come out in the chosen language.
        setLanguage();
        // getThemeColor must run before setTheme, which reads the theme name it stores.
        getThemeColor();
        setTheme();
        setTextToTextViews();
        checkNotificationStatus();
        // The host file is made to exist before checkHostListForStartLayout reads it.
        checkHostFile();
        checkHostListForStartLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.register throws if the subscriber is already registered, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, messages posted while the activity is stopped are not delivered to
        // it.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        // pauseTimers acts on all WebViews of the process, so a throwaway instance is enough to
        // reach it.
        WebView webView = new WebView(MainActivity.this);
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // resumeTimers is likewise process-wide and undoes the pause from onPause.
        WebView webView = new WebView(MainActivity.this);
        webView.resumeTimers();
        super.onResume();
        // mustRecreate asks for one table rebuild; it is cleared before rebuilding so the request
        // is handled a single time.
        if (DataManager.getInstance().mustRecreate) {
            DataManager.getInstance().mustRecreate = false;
            recreateTable();
        }
        // isHostListEmpty re-reads the file, so the home controls appear only when at least one
        // host is stored.
        if (!isHostListEmpty()) {
            binding.tvTitle.setText(getResources().getString(R.string.home));
            binding.rlRefresh.setVisibility(View.VISIBLE);
            binding.rlStop.setVisibility(View.VISIBLE);
        }
        binding.rlSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        binding.adView.removeAllViews();
        binding.adView.destroy();
        // mNotificationManager is assigned only in startNotification, so null means no resume
        // notification was posted by this code.
        if (DataManager.getInstance().mNotificationManager != null) {
            stopNotification();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
        clearWebViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String message) {
        // Strings not listed here are ignored. The handler runs on the main thread because of
        // ThreadMode.MAIN, so it may touch views directly.
        switch (message) {
            case "removeStartFragment":
                removeStartFragment();
                break;
            case "showAddHostDialog":
                // Two empty strings open the dialog in add mode rather than edit mode.
                showAddHostDialog("", "");
                break;
            case "hideSettingsButton":
                binding.rlSettings.setVisibility(View.GONE);
                break;
            case "recreateActivity":
                recreateActivity();
                break;
            case "checkHostListForStartLayout":
                checkHostListForStartLayout();
                break;
            case "refreshAdView":
                refreshAdView();
                break;
            case "importList":
                // An import replaces the list: the start screen and old table go away, the file is
                // ensured, and the table or start screen is rebuilt from the new file contents.
                removeStartFragment();
                removeTable();
                checkHostFile();
                checkHostListForStartLayout();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFragmentTopBar(EventBusSetFragmentTopBar event) {
        // Fragment screens set their own title; refresh and stop are hidden because they act only
        // on the home table.
        binding.tvTitle.setText(event.title);
        binding.rlRefresh.setVisibility(View.GONE);
        binding.rlStop.setVisibility(View.GONE);
        binding.rlSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested. Codes 111 and
        // 112 are the ones passed to checkStoragePermission for export and import; a denial does
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 111) {
                setExportDialog();
            } else if (requestCode == 112) {
                setImportDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any back press cancels the resume notification first, whatever screen is showing.
        if (DataManager.getInstance().mNotificationManager != null) {
            stopNotification();
        }
        FragmentManager fm = getFragmentManager();
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        // The start screen is not popped here; with it on top, or with an empty back stack, the
        // default back handling runs instead.
        if (fm.getBackStackEntryCount() > 0 && !(currentFragment instanceof StartFragment)) {
            fm.popBackStack();
            // popBackStack is asynchronous, so the count read right after it still includes the
            // entry being popped. A count of 1 therefore means this pop empties the stack and the
            // home table becomes visible again.
            if (fm.getBackStackEntryCount() == 1) {
                if (!isHostListEmpty()) {
                    binding.tvTitle.setText(getResources().getString(R.string.home));
                    binding.rlRefresh.setVisibility(View.VISIBLE);
                    binding.rlStop.setVisibility(View.VISIBLE);
                }
                binding.rlSettings.setVisibility(View.VISIBLE);
                // A rebuild requested while a fragment was showing is carried out on return to the
                // table.
                if (DataManager.getInstance().mustRecreate) {
                    DataManager.getInstance().mustRecreate = false;
                    recreateTable();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1001 with RESULT_OK stores "on" under key "8003" and removes the banner;
        // refreshAdView skips loading while that value is stored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            SharedPreferenceUtility.setValue(getApplicationContext(), "8003", "on");
            binding.adView.setVisibility(View.GONE);
            binding.adView.removeAllViews();
            binding.adView.destroy();
        }
    }

    /**
     * An empty list pushes StartFragment onto the back stack; otherwise a fresh header and rows
     * are built. Existing rows are not removed here, so callers run removeTable first when a table
     * may already be present.
     */
    public void checkHostListForStartLayout() {
        if (isHostListEmpty()) {
            startFragment(new StartFragment(), "startFragment");
        } else {
            createAndFillTable();
        }
    }

    /**
     * Reads the whole file on every call and, as a side effect, replaces the data field.
     */
    boolean isHostListEmpty() {
        data = new Data().getData(this, FileName);
        return data.size() == 0;
    }

    /**
     * Builds the header row and its floating copy, then adds one row per stored host through
     * getHostListData. Column widths come from dimension resources on tablets, or from fixed dp
     * values picked by screen density on phones.
     */
    public void createAndFillTable() {
        final TableRow first_row = new TableRow(this);
        first_row.setGravity(Gravity.CENTER);
        first_row.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, -1f));
        TextView hostName = new TextView(this);
        TextView status = new TextView(this);
        TextView lostRate = new TextView(this);
        TextView pinging = new TextView(this);
        TextView reply = new TextView(this);
        TextView avgTime = new TextView(this);
        TextView currentTime = new TextView(this);
        // Pixels per dp, used to turn the dp widths into pixel sizes.
        final float scale = getResources().getDisplayMetrics().density;
        if (isTabletDevice(this)) {
            hostName.setTextSize(16);
            status.setTextSize(16);
            lostRate.setTextSize(16);
            pinging.setTextSize(16);
            reply.setTextSize(16);
            avgTime.setTextSize(16);
            currentTime.setTextSize(16);
            dpHostView = (int) getResources().getDimension(R.dimen.width_host_view);
            dpOther = (int) getResources().getDimension(R.dimen.width_other_views);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int density = metrics.densityDpi;
            // Low, medium and high densities get narrower columns; every other density, including
            // higher ones, falls to the widest default set.
            switch (density) {
                case DisplayMetrics.DENSITY_LOW:
                    dpHostView = 136;
                    dpOther = 54;
                    dpResize = 6;
                    hostName.setTextSize(13);
                    status.setTextSize(13);
                    lostRate.setTextSize(13);
                    pinging.setTextSize(13);
                    reply.setTextSize(13);
                    avgTime.setTextSize(13);
                    currentTime.setTextSize(13);
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    dpHostView = 139;
                    dpOther = 58;
                    dpResize = 6;
                    hostName.setTextSize(13);
                    status.setTextSize(13);
                    lostRate.setTextSize(13);
                    pinging.setTextSize(13);
                    reply.setTextSize(13);
                    avgTime.setTextSize(13);
                    currentTime.setTextSize(13);
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    dpHostView = 140;
                    dpOther = 65;
                    dpResize = 8;
                    hostName.setTextSize(13);
                    status.setTextSize(13);
                    lostRate.setTextSize(13);
                    pinging.setTextSize(13);
                    reply.setTextSize(13);
                    avgTime.setTextSize(13);
                    currentTime.setTextSize(13);
                    break;
                default:
                    dpHostView = 147;
                    dpOther = 75;
                    dpResize = 8;
                    hostName.setTextSize(13);
                    status.setTextSize(13);
                    lostRate.setTextSize(13);
                    pinging.setTextSize(13);
                    reply.setTextSize(13);
                    avgTime.setTextSize(13);
                    currentTime.setTextSize(13);
            }
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example at scale 2.0 in the
        // default branch: host column 147*2+0.5 gives 294 px, others 75*2+0.5 gives 150 px, resize
        // 8*2+0.5 gives 16 px, height 40*2+0.5 gives 80 px.
        final int pixelsHost = (int) (dpHostView * scale + 0.5f);
        pixels_width = (int) (dpOther * scale + 0.5f);
        pixels_width_resize = (int) (dpResize * scale + 0.5f);
        final int pixelsHeight = (int) (40 * scale + 0.5f);
        hostName.setWidth(pixelsHost);
        hostName.setHeight(pixelsHeight);
        status.setWidth(pixels_width);
        status.setHeight(pixelsHeight);
        lostRate.setWidth(pixels_width);
        lostRate.setHeight(pixelsHeight);
        // The Pinging and Reply columns shrink by the resize amount and the two time columns grow
        // by it, so these four still sum to four standard widths. At scale 2.0 that is
        // 134+134+166+166, or 600 px.
        pinging.setWidth(pixels_width - pixels_width_resize);
        pinging.setHeight(pixelsHeight);
        reply.setWidth(pixels_width - pixels_width_resize);
        reply.setHeight(pixelsHeight);
        avgTime.setWidth(pixels_width + pixels_width_resize);
        avgTime.setHeight(pixelsHeight);
        currentTime.setWidth(pixels_width + pixels_width_resize);
        currentTime.setHeight(pixelsHeight);

        // themeName must not be null here. In the dark theme the last column uses its own
        // background resource, and every header label gets the dark text color; the light theme
        // keeps the default text color.
        if (DataManager.getInstance().themeName.equals("dark")) {
            hostName.setBackgroundResource(R.drawable.layerlist_dark);
            status.setBackgroundResource(R.drawable.layerlist_dark);
            lostRate.setBackgroundResource(R.drawable.layerlist_dark);
            pinging.setBackgroundResource(R.drawable.layerlist_dark);
            reply.setBackgroundResource(R.drawable.layerlist_dark);
            avgTime.setBackgroundResource(R.drawable.layerlist_dark);
            currentTime.setBackgroundResource(R.drawable.layerlist1_dark);

            hostName.setTextColor(getResources().getColor(R.color.theme_dark_text));
            status.setTextColor(getResources().getColor(R.color.theme_dark_text));
            lostRate.setTextColor(getResources().getColor(R.color.theme_dark_text));
            pinging.setTextColor(getResources().getColor(R.color.theme_dark_text));
            reply.setTextColor(getResources().getColor(R.color.theme_dark_text));
            avgTime.setTextColor(getResources().getColor(R.color.theme_dark_text));
            currentTime.setTextColor(getResources().getColor(R.color.theme_dark_text));
        } else {
            hostName.setBackgroundResource(R.drawable.layerlist);
            status.setBackgroundResource(R.drawable.layerlist);
            lostRate.setBackgroundResource(R.drawable.layerlist);
            pinging.setBackgroundResource(R.drawable.layerlist);
            reply.setBackgroundResource(R.drawable.layerlist);
            avgTime.setBackgroundResource(R.drawable.layerlist);
            currentTime.setBackgroundResource(R.drawable.layerlist1);
        }

        hostName.setTypeface(null, Typeface.BOLD);
        status.setTypeface(null, Typeface.BOLD);
        lostRate.setTypeface(null, Typeface.BOLD);
        pinging.setTypeface(null, Typeface.BOLD);
        reply.setTypeface(null, Typeface.BOLD);
        avgTime.setTypeface(null, Typeface.BOLD);
        currentTime.setTypeface(null, Typeface.BOLD);

        hostName.setText(getResources().getString(R.string.host_name_or_IP_address_Description));
        status.setText(getResources().getString(R.string.status));
        lostRate.setText(getResources().getString(R.string.lost_rate));
        pinging.setText(getResources().getString(R.string.pinging));
        reply.setText(getResources().getString(R.string.reply));
        avgTime.setText(getResources().getString(R.string.avg_time));
        currentTime.setText(getResources().getString(R.string.current_time));

        hostName.setGravity(Gravity.CENTER);
        status.setGravity(Gravity.CENTER);
        lostRate.setGravity(Gravity.CENTER);
        pinging.setGravity(Gravity.CENTER);
        reply.setGravity(Gravity.CENTER);
        avgTime.setGravity(Gravity.CENTER);
        currentTime.setGravity(Gravity.CENTER);


        first_row.addView(hostName);
        first_row.addView(status);
        first_row.addView(lostRate);
        first_row.addView(pinging);
        first_row.addView(reply);
        first_row.addView(avgTime);
        first_row.addView(currentTime);

        // The header is the first child of myTable; rows added later follow it.
        binding.myTable.addView(first_row);

        // The anonymous view paints first_row onto its own canvas and measures itself to exactly
        // the row's measured size, so a copy of the header appears in tableWrapper. Before
        // first_row has been measured, that size is 0 by 0.
        fakeHeaderView = new View(this) {
            @Override
            public void draw(Canvas canvas) {

                first_row.draw(canvas);
                super.draw(canvas);
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int myWidth = first_row.getMeasuredWidth();
                int myHeight = first_row.getMeasuredHeight();
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(myWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(myHeight, View.MeasureSpec.EXACTLY));
            }
        };
        binding.tableWrapper.addView(fakeHeaderView);

        getHostListData();
    }

    /**
     * Rebuilds DataManager.hostList and the table rows from the file. Entries are separated by
     * "__split__this." and host and description by "__and__". Example:
     * "a.com__and__web__split__this.b.net__and__description__split__this." yields the pieces
     * "a.com__and__web" and "b.net__and__description", since String.split drops trailing empty
     * strings, giving rows for a.com and b.net.
     */
    void getHostListData() {
        String[] splitted = null;
        // The list is cleared before reloading so repeated rebuilds do not accumulate duplicate
        // names.
        DataManager.getInstance().hostList.clear();
        data = new Data().getData(MainActivity.this, FileName);
        for (int i = 0; i < data.size(); i++) {
            splitted = data.get(i).split("__split__this.");
        }
        if (splitted != null) {
            for (String spl : splitted) {
                String[] entryParts = spl.split("__and__");
                // Trimming lets entries written with surrounding whitespace still match typed host
                // names.
                entryParts[0] = entryParts[0].trim();
                if (entryParts.length > 1) {
                    description = entryParts[1] = entryParts[1].trim();
                }
                host = entryParts[0];
                // Hosts are stored in lower case so that isNewHost can compare them without
                // caring about case.
                DataManager.getInstance().hostList.add(host.toLowerCase());
                addRowToTable(host, description);
            }
        }
    }

    void addRowToTable(String host, String description) {
        // Adding any row turns monitoring back on and shows the refresh and stop buttons.
        isPingMonitorStopped = false;
        binding.rlRefresh.setVisibility(View.VISIBLE);
        binding.rlStop.setVisibility(View.VISIBLE);
        final float scale = getResources().getDisplayMetrics().density;
        // Uses dpHostView as left by the last createAndFillTable call, so the row's host cell
        // lines up with the header's host column.
        final int pixels_width_host_view = (int) (dpHostView * scale + 0.5f);
        TableRow row = new TableRow(this);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, -1f));
        TableRow.LayoutParams cellLayout = new TableRow.LayoutParams(pixels_width_host_view, TableRow.LayoutParams.MATCH_PARENT);
        final TextView pingedHost = new TextView(this);
        pingedHost.setLayoutParams(cellLayout);

        if (DataManager.getInstance().themeName.equals("dark")) {
            pingedHost.setBackgroundResource(R.drawable.layerlist2_dark);
            pingedHost.setTextColor(getResources().getColor(R.color.theme_dark_text));
        } else {
            pingedHost.setBackgroundResource(R.drawable.layerlist2);
        }
        int vertical = (int) (8 * scale + 0.5f);
        int horizontal = (int) (15 * scale + 0.5f);
        pingedHost.setPadding(horizontal, vertical, horizontal, vertical);
        // The click handler below parses this exact "host\n(description)" layout back into host
        // and description, so the format must stay in step with it.
        pingedHost.setText(host + "\n" + "(" + description + ")");
        pingedHost.setGravity(Gravity.CENTER);
        row.setOnClickListener(v -> {
            // parts[1] is "(description)" with its parentheses; the row text always contains one
            // newline, so there are two parts.
            String[] parts = pingedHost.getText().toString().split("\n");
            selectedHost = parts[0];
            selectedDescription = parts[1];
            CharSequence options[] = new CharSequence[]{getResources().getString(R.string.edit), getResources().getString(R.string.remove)};
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // Item indexes follow the options array: 0 is edit and 1 is remove.
            builder.setItems(options, (dialog, which) -> {
                if (which == 1) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this)
                            .setTitle(getResources().getString(R.string.confirmation))
                            .setMessage(Html.fromHtml("<br /> " + getResources().getString(R.string.remove) + " <font color='#FF0000'>" + selectedHost + "</font> " + getResources().getString(R.string.from_list) + "? <br />"))
                            .setPositiveButton(getResources().getString(R.string.ok), (dialog1, which1) -> {
                                // After removal the whole table is torn down and rebuilt from the
                                // file, or the start screen is shown if the list became empty.
                                new Data().removeHost(this, FileName, selectedHost, selectedDescription);
                                removeTable();
                                checkHostListForStartLayout();
                            })
                            .setNegativeButton(getResources().getString(R.string.cancel), (dialog12, which12) -> {
                            });

                    alert.show();
                }
                if (which == 0) {
                    // Argument order matches the dialog's signature, description first and host
                    // second.
                    showAddHostDialog(selectedDescription, selectedHost);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            });
            builder.create().show();
        });
        if (isTabletDevice(this)) {
            pingedHost.setTextSize(17);
        }
        row.addView(pingedHost);
        // Each row gets its own thread running MyRunnable with the host, this activity and the
        // row. The thread's name is the start time in milliseconds, also recorded in
        // listCurrentThreads so later teardowns can retire it.
        MyRunnable myRunnable = new MyRunnable(host, this, row);
        myThread = new Thread(myRunnable);
        Long id = System.currentTimeMillis();
        myThread.setName(String.valueOf(id));
        listCurrentThreads.add(id);
        myThread.start();
        // The row is added to the table after its thread has started.
        binding.myTable.addView(row);
    }

    /**
     * Tints the five drawer icons by multiplying their pixels with the given color resource.
     */
    void setColorIcon(int color) {

        Drawable drawable = ((ImageView) findViewById(R.id.ivHome)).getDrawable();
        drawable.setColorFilter(new
                PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY));

        Drawable drawable2 = ((ImageView) findViewById(R.id.ivTools)).getDrawable();
        drawable2.setColorFilter(new
                PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY));

        Drawable drawable3 = ((ImageView) findViewById(R.id.ivScan)).getDrawable();
        drawable3.setColorFilter(new
                PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY));

        Drawable drawable4 = ((ImageView) findViewById(R.id.ivSettingsDrawable)).getDrawable();
        drawable4.setColorFilter(new
                PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY));

        Drawable drawable5 = ((ImageView) findViewById(R.id.ivAbout)).getDrawable();
        drawable5.setColorFilter(new
                PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY));
    }

    void initOnClicks() {
        // The menu opened by the settings button depends on the fragment in the container: tools,
        // IP-action and scan screens get a save and e-mail menu, and anything else, including the
        // bare home table, gets the host-list menu.
        binding.rlSettings.setOnClickListener(v -> {
            Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment instanceof ToolsFragment) {
                showPopUpTools(v);
            } else if (fragment instanceof ActionIpFragment) {
                showPopUpActionIp(v);
            } else if (fragment instanceof ScanFragment) {
                showPopUpScan(v);
            } else {
                showPopUp(v);
            }
        });

        binding.rlRefresh.setOnClickListener(v -> {
            // Refresh rebuilds the table and restarts its row threads, but only when hosts are
            // stored.
            if (!isHostListEmpty()) {
                recreateTable();
            }
        });

        binding.rlStop.setOnClickListener(v -> {
            // Stop leaves the rows in place; it sets the shared flag and forgets the current
            // thread ids.
            isPingMonitorStopped = true;
            listCurrentThreads.clear();
        });

        binding.rlBurger.setOnClickListener(v -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                closeDrawer();
            } else {
                openDrawer();
            }
        });
        initOnclickOptions();
    }

    void openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.LEFT);
        // The keyboard is hidden so it does not stay open over the drawer.
        hideKeyboard();
    }

    void closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.LEFT);
    }

    void hideKeyboard() {
        // Hiding the keyboard needs the window token of a focused view; with no focus, nothing is
        // done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    void initOnclickOptions() {
        binding.includeDrawerOptions.llHome.setOnClickListener(v -> {
            // With hosts stored, every back-stack entry is popped to reveal the table; otherwise
            // the start screen is pushed.
            if (!isHostListEmpty()) {
                FragmentManager fm = getFragmentManager();
                // The count does not change during the loop because pops are queued, so exactly
                // one pop is requested per entry.
                for (int j = 0; j < fm.getBackStackEntryCount(); j++) {
                    fm.popBackStack();
                }
                // The top-bar reset is posted 50 ms later so it runs after the queued pops have
                // been carried out.
                binding.tvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvTitle.setText(getResources().getString(R.string.home));
                        if (!isHostListEmpty()) {
                            binding.rlRefresh.setVisibility(View.VISIBLE);
                            binding.rlStop.setVisibility(View.VISIBLE);
                        }
                        binding.rlSettings.setVisibility(View.VISIBLE);
                    }
                }, 50);
                if (DataManager.getInstance().mustRecreate) {
                    DataManager.getInstance().mustRecreate = false;
                    recreateTable();
                }
            } else {
                startFragment(new StartFragment(), "startFragment");
            }
            closeDrawer();
        });

        binding.includeDrawerOptions.llTools.setOnClickListener(v -> {
            startFragment(new ToolsFragment(), "toolsFragment");
            closeDrawer();
        });

        binding.includeDrawerOptions.llScan.setOnClickListener(v -> {
            startFragment(new ScanFragment(""), "scanFragment");
            closeDrawer();
        });

        // Settings and About are reached through the second drawer binding,
        // includeDrawerOptionsDark.
        binding.includeDrawerOptionsDark.llSettings.setOnClickListener(v -> {
            startFragment(new SettingsFragment(), "settingsFragment");
            closeDrawer();
        });

        binding.includeDrawerOptionsDark.llAbout.setOnClickListener(v -> {
            startFragment(new AboutFragment(), "aboutFragment");
            closeDrawer();
        });
    }

    void setExportDialog() {
        // Only the MEDIA_REMOVED state blocks the dialog; every other storage state lets it open.
        // Both dialogs share the tag "MyDialog".
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
            mDialogFragment = new ExportDialog(MainActivity.this);
            mDialogFragment.show(getSupportFragmentManager(), "MyDialog");
        } else {
            showAlertNotMounted(getResources().getString(R.string.missing_external_storage));
        }
    }

    void setImportDialog() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
            mImportDialogFragment = new ImportDialog(MainActivity.this);
            mImportDialogFragment.show(getSupportFragmentManager(), "MyDialog");
        } else {
            showAlertNotMounted(getResources().getString(R.string.missing_external_storage));
        }
    }

    void showPopUp(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.add_host:
                    showAddHostDialog("", "");
                    return true;
                case R.id.clear_list:
                    showClearListDialog();
                    return true;
                case R.id.export_list:
                    // If the permission is missing, a request is started and the dialog is opened
                    // later from onRequestPermissionsResult once granted.
                    if (checkStoragePermission(111)) {
                        setExportDialog();
                    }
                    return true;
                case R.id.import_list:
                    if (checkStoragePermission(112)) {
                        setImportDialog();
                    }
                    return true;
            }
            return false;
        });
        popup.inflate(R.menu.main);
        popup.show();
    }

    void showPopUpTools(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.save:
                    // Save and e-mail run on a new background thread, and the fragment is looked
                    // up and cast on that thread, assuming the same fragment is still in the
                    // container.
                    new Thread(() -> ((ToolsFragment) getFragmentManager().findFragmentById(R.id.fragment_container)).saveResultToFile()).start();
                    return true;
                case R.id.send_email:
                    new Thread(() -> ((ToolsFragment) getFragmentManager().findFragmentById(R.id.fragment_container)).sendResultToEmail()).start();
                    return true;
            }
            return false;
        });

        popup.inflate(R.menu.menu_tools);
        popup.show();
    }

    void showPopUpActionIp(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.save:
                    // Same pattern as the tools menu, for the IP-action screen.
                    new Thread(() -> ((ActionIpFragment) getFragmentManager().findFragmentById(R.id.fragment_container)).saveResultToFile()).start();
                    return true;
                case R.id.send_email:
                    new Thread(() -> ((ActionIpFragment) getFragmentManager().findFragmentById(R.id.fragment_container)).sendResultToEmail()).start();
                    return true;
            }
            return false;
        });

        popup.inflate(R.menu.menu_tools);
        popup.show();
    }

    void showPopUpScan(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.save:
                    // Same pattern again, for the scan screen.
                    new Thread(() -> ((ScanFragment) getFragmentManager().findFragmentById(R.id.fragment_container)).saveResultToFile()).start();
                    return true;
                case R.id.send_email:
                    new Thread(() -> ((ScanFragment) getFragmentManager().findFragmentById(R.id.fragment_container)).sendResultToEmail()).start();
                    return true;
            }
            return false;
        });

        popup.inflate(R.menu.menu_tools);
        popup.show();
    }

    public void recreateActivity() {
        // Posted to the UI thread so it may be called from any thread. The activity finishes and
        // starts again with its own intent and no transition animations, after which the process
        // is ended.
        runOnUiThread(() -> {
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }

    void recreateTable() {
        // Ids of the row threads being discarded move to listThreads before the rows and the
        // header copy are removed, so the fresh header is not added next to an old copy.
        listThreads.addAll(listCurrentThreads);
        listCurrentThreads.clear();
        binding.myTable.removeAllViews();
        binding.tableWrapper.removeView(fakeHeaderView);
        createAndFillTable();
    }

    void removeTable() {
        // Same teardown as recreateTable without the rebuild; callers follow it with
        // checkHostListForStartLayout.
        listThreads.addAll(listCurrentThreads);
        listCurrentThreads.clear();
        binding.myTable.removeAllViews();
        binding.tableWrapper.removeView(fakeHeaderView);
    }

    public void removeStartFragment() {
        FragmentManager fm = getFragmentManager();
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        // Pops only when the start screen is on top, so other fragments are left untouched.
        if (fm.getBackStackEntryCount() > 0 && currentFragment instanceof StartFragment) fm.popBackStack();
    }

    /**
     * Shows an error dialog with the given message and also returns its builder.
     */
    public AlertDialog.Builder showAlertNotMounted(String file) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.error));
        alertDialog.setMessage(file);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
        });
        alertDialog.setIcon(R.drawable.alert);
        alertDialog.show();
        return alertDialog;
    }

    public void showAlertExist(String item) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.message_simple));
        // The host text is inserted into the HTML unchanged.
        alertDialog.setMessage(Html.fromHtml("<font color='#FF0000'><br />" + item + "</font> already exist in host list. <br /> "));
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

        });
        alertDialog.show();
    }

    public void showAlertError(String item) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.error));
        alertDialog.setMessage(Html.fromHtml("<font color='#FF0000'><br />" + item + "</font><br /> "));
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

        });
        alertDialog.show();
    }

    /**
     * Returns true when the host is not in the list yet, and false when it is a duplicate. A host
     * list that has not been loaded counts as having no duplicates.
     */
    public boolean isNewHost(String host) {
        if (DataManager.getInstance().hostList.size() > 0) {
            for (int i = 0; i < DataManager.getInstance().hostList.size(); i++) {
                // Input is not trimmed here; callers pass trimmed text, since a leading space
                // would keep " a.com" from matching "a.com".
                if (DataManager.getInstance().hostList.get(i).equals(host.toLowerCase())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens one dialog for two modes. Add mode is used when both arguments are empty. Edit mode is
     * used when host has more than 2 characters and description more than 1, which fits a row's
     * "(x)" form. In edit mode the old stored text is rebuilt so Data.replaceData can swap it for
     * the new entry.
     */
    public void showAddHostDialog(String description, String host) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_add_host, null);
        TextView tvTitle = view.findViewById(R.id.tv_title_dialog);

        if (DataManager.getInstance().themeName.equals("dark")) {
            tvTitle.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.mainColor));
            tvTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_dark_text));
        }

        String entry = "", addedHost = "";
        final EditText hostName = view.findViewById(R.id.id_hostName);
        final EditText descriptionE = view.findViewById(R.id.id_description);
        // Title choice uses the same length limits as the edit branch of the save handler.
        if (host.trim().length() > 2 && description.length() > 1) {
            tvTitle.setText(getResources().getString(R.string.dialog_title_edithost));
        } else {
            tvTitle.setText(getResources().getString(R.string.title_dialog));
        }
        if (!host.equals("")) {
            addedHost = host.trim() + "__and__";
            hostName.setText(host);
        }
        if (!description.equals("")) {
            // Strips the surrounding parentheses, so the argument must have at least two
            // characters. Example: "(web)" becomes "web", entry becomes "web__split__this.", and
            // with host "a.com" the stored text searched for is "a.com__and__web__split__this.".
            description = description.substring(1, description.length() - 1);
            entry = description + "__split__this.";
            // The placeholder "description" is left out of the field so the user does not edit it
            // as real text.
            if (!description.equals("description")) {
                descriptionE.setText(description);
            }
        }
        final String finalDescription = description;
        final String addedHostFinal = addedHost;
        final String finalEntry = entry;
        builder.setView(view)
                .setPositiveButton(getResources().getString(R.string.save), (dialog, which) -> {
                    // Add mode: nothing is saved unless the trimmed host has more than 2
                    // characters. A description needs more than 1 character or the placeholder
                    // "description" is stored.
                    if (host.trim().equals("") && finalDescription.trim().equals("")) {
                        if (hostName.getText().toString().trim().length() > 2) {
                            String cHost = hostName.getText().toString().trim() + "__and__";
                            String field;
                            String description1 = "description";
                            if (descriptionE.getText().toString().trim().length() > 1) {
                                field = descriptionE.getText().toString() + "__split__this.";
                                description1 = descriptionE.getText().toString().trim();
                            } else {
                                field = "description__split__this.";
                            }
                            if (isNewHost(hostName.getText().toString().trim())) {
                                new Data().setData(MainActivity.this, cHost, field, FileName);
                                // When the table already has children, only the new row is
                                // appended and the name is added to hostList by hand. When the
                                // table is empty, the first host replaces the start screen with a
                                // full rebuild, which reloads hostList from the file.
                                if (binding.myTable.getChildCount() > 0) {
                                    DataManager.getInstance().hostList.add(hostName.getText().toString().trim().toLowerCase());
                                    addRowToTable(hostName.getText().toString().trim(), description1);
                                } else {
                                    removeStartFragment();
                                    checkHostListForStartLayout();
                                }
                            } else {
                                showAlertExist(hostName.getText().toString().trim());
                            }
                        }
                    } else if (host.trim().length() > 2 && finalDescription.length() > 0) {
                        if (hostName.getText().toString().trim().length() > 2) {
                            String newDescription = "description";
                            if (!descriptionE.getText().toString().trim().equals("")) {
                                newDescription = descriptionE.getText().toString().trim();
                            }
                            String field = addedHostFinal + finalEntry;
                            String fieldRep = hostName.getText().toString().trim() + "__and__" + newDescription + "__split__this.";
                            // A duplicate is allowed only if it is the host being edited, compared
                            // case-sensitively. Example: editing "a.com" to "A.com" finds a
                            // lowercase match and a differing string, so the exists alert is shown
                            // and nothing is saved.
                            if (!isNewHost(hostName.getText().toString().trim()) && !host.equals(hostName.getText().toString().trim())) {
                                showAlertExist(hostName.getText().toString().trim());
                            } else {
                                new Data().replaceData(MainActivity.this, field, fieldRep, FileName);
                                // The file is rewritten either way, but the table is rebuilt only
                                // when host or description actually changed.
                                if (!host.equals(hostName.getText().toString().trim()) || !newDescription.equals(finalDescription)) {
                                    recreateTable();
                                }
                            }
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {

                });
        builder.show();
    }

    void showClearListDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_clear_list, null);
        TextView tvTitle = view.findViewById(R.id.tvDialogTitle);

        if (DataManager.getInstance().themeName.equals("dark")) {
            tvTitle.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.mainColor));
            tvTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_dark_text));
        }

        builder.setView(view)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // Clearing wipes the file, the in-memory host list and the table, after which
                    // the start screen is shown because the list is empty.
                    new Data().clearData(this, FileName);
                    DataManager.getInstance().hostList.clear();
                    removeTable();
                    checkHostListForStartLayout();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Takes a Context but casts it to Activity whenever the screen is large or extra large, so it
     * must be given an activity then. Example: a large screen at 480 dpi is not in the density
     * list and is treated as a phone.
     */
    public static boolean isTabletDevice(Context activityContext) {
        // Screens of generalized size LARGE or XLARGE are candidates for a tablet
        boolean largeScreen = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) || ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);

        // On such screens, only the densities listed below count as a tablet
        if (largeScreen) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) activityContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // MDPI=160, DEFAULT=160, DENSITY_HIGH=240, DENSITY_MEDIUM=160, DENSITY_TV=213, DENSITY_XHIGH=320
            if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || metrics.densityDpi == DisplayMetrics.DENSITY_TV || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {

                return true;
                // yes, this is a tablet!
            }
        }
        return false;
    }

    /**
     * Deletes the entries directly inside the WebView cache folder under the app's data directory;
     * non-empty subfolders are not removed, because File.delete fails on them.
     */
    public void clearWebViewCache() {
        File dir = null;
        try {
            // If the data-directory lookup throws, dir stays null and requireNonNull below throws
            // a NullPointerException.
            dir = new File(this.getDataDir(this) + "/app_webview/Cache");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Objects.requireNonNull(dir).isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                new File(dir, child).delete();
            }
        }
    }

    public String getDataDir(Context context) throws Exception {
        // The data directory comes from this package's ApplicationInfo.
        return context.getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.dataDir;
    }

    /**
     * Maps the stored language id to a locale code: 1, 2, 3 and 5 are mapped, and any other id
     * leaves the code empty. The updated configuration affects resources loaded after this call.
     */
    void setLanguage() {
        final Resources resources = getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        final Configuration config = resources.getConfiguration();
        String language = "";
        int languageID = SharedPreferenceUtility.getIntValue(getApplicationContext(), "language");
        if (languageID == 1) {
            language = "en";
        } else if (languageID == 2) {
            language = "rs";
        } else if (languageID == 3) {
            language = "pt";
        } else if (languageID == 5) {
            language = "bg";
        }
        config.locale = new Locale(language.toLowerCase());
        resources.updateConfiguration(config, dm);
    }

    void getThemeColor() {
        // Only ids 1 and 2 change the theme name; any other value keeps whatever DataManager
        // already holds.
        int idTheme = SharedPreferenceUtility.getIntValue(getApplicationContext(), "theme");
        if (idTheme == 1) {
            DataManager.getInstance().themeName = "light";
        } else if (idTheme == 2) {
            DataManager.getInstance().themeName = "dark";
        }
    }

    void setTheme() {
        // Dark mode recolors the layout and tints icons with the dark-theme text color; light mode
        // tints them blue. The style is applied through Activity.setTheme.
        if (DataManager.getInstance().themeName.equals("dark")) {
            setDarkColors();
            setColorIcon(R.color.theme_dark_text);
            setTheme(R.style.AppThemeDark);
        } else {
            setColorIcon(R.color.blue);
            setTheme(R.style.AppTheme);
        }
    }

    void setDarkColors() {
        binding.mainView.setBackgroundColor(getResources().getColor(R.color.theme_dark));
        binding.includeDrawerOptions.llTopDrawer.setBackgroundColor(getResources().getColor(R.color.theme_dark));
        binding.includeDrawerOptionsDark.llBottomDrawer.setBackgroundColor(getResources().getColor(R.color.theme_dark));
        binding.viewBorderInDrawerTop.setBackgroundColor(getResources().getColor(R.color.mainColor));
        binding.viewBorderBetweenOptions.setBackgroundColor(getResources().getColor(R.color.mainColor));
        binding.includeDrawerOptions.tvHome.setTextColor(getResources().getColor(R.color.theme_dark_text));
        binding.includeDrawerOptions.tvTools.setTextColor(getResources().getColor(R.color.theme_dark_text));
        binding.includeDrawerOptions.tvScan.setTextColor(getResources().getColor(R.color.theme_dark_text));
        binding.includeDrawerOptionsDark.tvSettings.setTextColor(getResources().getColor(R.color.theme_dark_text));
        binding.includeDrawerOptionsDark.tvAbout.setTextColor(getResources().getColor(R.color.theme_dark_text));
    }

    void setTextToTextViews() {
        // Labels are set in code so they pick up the locale chosen by setLanguage.
        binding.includeDrawerOptions.tvHome.setText(R.string.home);
        binding.includeDrawerOptions.tvTools.setText(R.string.tools);
        binding.includeDrawerOptions.tvScan.setText(R.string.button_scan);
        binding.includeDrawerOptionsDark.tvSettings.setText(R.string.settings_item);
        binding.includeDrawerOptionsDark.tvAbout.setText(R.string.about);
    }

    void startNotification() {
        Intent myIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of stacking a
        // new one; FLAG_IMMUTABLE is required for pending intents on recent Android versions.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "resume")
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(getString(R.string.app_name))
                        .setContentIntent(pi)
                        .setContentText("Resume");
        DataManager.getInstance().mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DataManager.getInstance().mNotificationManager.createNotificationChannel(
                    new NotificationChannel("resume", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The id 10 is used again in stopNotification() to cancel this notification.
        DataManager.getInstance().mNotificationManager.notify(10, mBuilder.build());
    }

    int getNotificationIcon() {
        // Lollipop and later get ic_stat_ping; older versions get ic_launcher_notif.
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.drawable.ic_stat_ping : R.drawable.ic_launcher_notif;
    }

    void stopNotification() {
        // Requires mNotificationManager to be set; both callers check it for null first.
        DataManager.getInstance().mNotificationManager.cancel(10);
    }

    void refreshAdView() {
        // A new ad is requested unless key "8003" holds "on".
        if (!SharedPreferenceUtility.getValue(getApplicationContext(), "8003", "").equals("on")) {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest2);
        }
    }

    void initAdView() {
        MobileAds.initialize(this);

        // The banner stays hidden until an ad loads; then it is shown and the table is asked to
        // lay out again so it adjusts to the space the banner takes.
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("checkaderror", "onAdLoaded");
                binding.adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                if (getWindow().getDecorView().findViewById(R.id.my_table) != null) {
                    getWindow().getDecorView().findViewById(R.id.my_table).requestLayout();
                }
            }

            @Override
            public void onAdClosed() {
                Log.d("checkaderror", "onAdClosed");
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                Log.d("checkaderror", "onAdOpened");
                super.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                Log.d("checkaderror", "onAdImpression");
                super.onAdImpression();
            }
        });

        binding.adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    void alreadyPurchased() {
        // Same teardown as the 1001 branch of onActivityResult, plus a toast.
        SharedPreferenceUtility.setValue(getApplicationContext(), "8003", "on");
        binding.adView.setVisibility(View.GONE);
        binding.adView.removeAllViews();
        binding.adView.destroy();
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.already_purchased), Toast.LENGTH_LONG).show();
    }

    void checkNotificationStatus() {
        // The resume notification is posted at startup only when that preference holds the string
        // "true".
        if (SharedPreferenceUtility.getValue(getApplicationContext(), "notifications_resume", "").equals("true")) {
            startNotification();
        }
    }

    void checkHostFile() {
        // Creates an empty host file if none exists; MODE_APPEND would keep existing contents. A
        // failure is only printed, and reads then proceed.
        if (!getFileStreamPath(FileName).exists()) {
            try {
                openFileOutput(FileName, Context.MODE_APPEND | Context.MODE_PRIVATE).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    void startFragment(Fragment fragment, String tag) {
        // Every fragment replaces the container's content and is pushed onto the back stack under
        // its tag; onBackPressed and the home item rely on that stack count. The commit runs
        // asynchronously.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    boolean checkStoragePermission(int code) {
        // Before Android 6.0 permissions are granted at install, so true is returned at once.
        // Otherwise a false return means a request was started, and its answer arrives in
        // onRequestPermissionsResult with the same code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
                return false;
            }
        } else {
            return true;
        }
    }
}
