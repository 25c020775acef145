/*
 * Exercises the preference screen reached from the drawer, and the drawer's other entries.
 * openSettings clicks the settings entry and returns the fragment in the container, and preference
 * looks a preference up by a string resource key. choose calls the preference's change listener
 * directly, expects true and runs pending main-thread work so any dialog it posts appears. Stored
 * preferences outlast an activity, so a value chosen in one launch is what the next launch in the
 * same test starts with. That is how the resume notification, language and theme are checked
 * across restarts.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.TextView;

import bg.daltaza.pingmonitor.fragments.AboutFragment;
import bg.daltaza.pingmonitor.fragments.ScanFragment;
import bg.daltaza.pingmonitor.fragments.SettingsFragment;
import bg.daltaza.pingmonitor.fragments.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static SettingsFragment openSettings(MainActivity activity) {
        TestSupport.click(activity.binding.includeDrawerOptionsDark.llSettings);
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Preference preference(SettingsFragment settings, int key) {
        return settings.findPreference(settings.getString(key));
    }

    /**
     * Calling the listener rather than clicking the list lets the test pick a value without the
     * preference's own picker dialog.
     */
    private static void choose(Preference preference, String value) {
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
        TestSupport.idle();
    }

    /**
     * Returns the notification with id 10, or null. When one exists it must name a channel the
     * manager knows.
     */
    private static Notification resumeNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10);
        // From Android 8.0 the system drops a notification whose channel does not exist.
        if (notification != null) {
            assertNotNull(notification.getChannelId());
            assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        }
        return notification;
    }

    @Test
    public void summariesResumeNotificationAndDefaultValues() {
        ActivityController<MainActivity> controller = TestSupport.start("localhost");
        SettingsFragment settings = openSettings(controller.get());
        EditTextPreference interval = (EditTextPreference) preference(settings, R.string.next_screen_ping_request_interval);
        EditTextPreference size = (EditTextPreference) preference(settings, R.string.next_screen_ping_request_packet_size);
        // Summaries append a unit to the stored text: 3 shows as 3 seconds and 100 as 100 bytes.
        interval.setText("3");
        size.setText("100");
        assertEquals("3 seconds", interval.getSummary().toString());
        assertEquals("100 bytes", size.getSummary().toString());

        // Switching notifications on posts the Ping Monitor notification reading Resume; switching
        // it off removes it, so the lookup returns null.
        choose(preference(settings, R.string.screen_preference_notifications), "true");
        Notification notification = resumeNotification();
        assertEquals("Ping Monitor", shadowOf(notification).getContentTitle().toString());
        assertEquals("Resume", shadowOf(notification).getContentText().toString());
        choose(preference(settings, R.string.screen_preference_notifications), "false");
        assertNull(resumeNotification());

        // Language 3 brings up a dialog, answered here with the negative button.
        choose(preference(settings, R.string.screen_preference_language), "3");
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        Preference defaults = preference(settings, R.string.default_values);
        // The default values dialog is confirmed with the positive button. Afterwards interval is
        // 1 with summary 1 seconds, packet size 56, language 1 with summary English and theme 1,
        // so the language picked above is undone.
        defaults.getOnPreferenceClickListener().onPreferenceClick(defaults);
        TestSupport.idle();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", interval.getText());
        assertEquals("56", size.getText());
        assertEquals("1 seconds", interval.getSummary().toString());
        assertEquals(1, SharedPreferenceUtility.getIntValue(settings.getActivity(), "language"));
        assertEquals("English", preference(settings, R.string.screen_preference_language).getSummary().toString());
        assertEquals("1", ((ListPreference) preference(settings, R.string.screen_preference_theme)).getValue());
        TestSupport.finish(controller);

        // With notifications_resume stored as true before launch, the new activity posts the
        // notification while starting.
        SharedPreferenceUtility.setValue(RuntimeEnvironment.getApplication(), "notifications_resume", "true");
        controller = TestSupport.start("localhost");
        assertNotNull(resumeNotification());
        TestSupport.finish(controller);
    }

    @Test
    public void bulgarianAndDarkShowAfterTheRestart() {
        ActivityController<MainActivity> controller = TestSupport.start("localhost");
        MainActivity activity = controller.get();
        SettingsFragment settings = openSettings(activity);
        // Language 5 is answered with the negative button and theme 2 with the positive one. After
        // the positive answer the activity is finishing and has started MainActivity again.
        choose(preference(settings, R.string.screen_preference_language), "5");
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        choose(preference(settings, R.string.screen_preference_theme), "2");
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        TestSupport.finish(controller);

        // The next launch must show the drawer entries in Bulgarian and the theme_dark color
        // behind the main view and the top of the drawer, so both choices were stored.
        controller = TestSupport.start();
        activity = controller.get();
        assertEquals("Начало", activity.binding.includeDrawerOptions.tvHome.getText().toString());
        assertEquals("Настройки", activity.binding.includeDrawerOptionsDark.tvSettings.getText().toString());
        int dark = activity.getResources().getColor(R.color.theme_dark);
        assertEquals(dark, ((ColorDrawable) activity.binding.mainView.getBackground()).getColor());
        assertEquals(dark, ((ColorDrawable) activity.binding.includeDrawerOptions.llTopDrawer.getBackground()).getColor());
        TestSupport.finish(controller);
        // Language goes back to 1 before one more start and finish.
        SharedPreferenceUtility.setIntValue(RuntimeEnvironment.getApplication(), "language", 1);
        TestSupport.finish(TestSupport.start());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndBackOrHomeReturnsToTheTable() {
        ActivityController<MainActivity> controller = TestSupport.start("localhost");
        MainActivity activity = controller.get();
        // About shows the version and a build line matching Build: 35 followed by two parts of 0
        // or 1 and two bracketed fields. The email link starts a chooser intent.
        TestSupport.click(activity.binding.includeDrawerOptionsDark.llAbout);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof AboutFragment);
        assertEquals("Version: 1.0 (1)", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.text_view_build)).getText().toString().matches("Build: 35\\.[01]\\.[01] \\[.*\\] \\[.*\\]"));
        TestSupport.click(activity.findViewById(R.id.email));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Back from About empties the container and sets the title to Home.
        activity.onBackPressed();
        TestSupport.idle();
        assertEquals("Home", activity.binding.tvTitle.getText().toString());
        assertNull(activity.getFragmentManager().findFragmentById(R.id.fragment_container));

        // Tools and Scan each take over the container. Home removes the fragment and sets the
        // title back to Home; settle runs before the container is checked.
        TestSupport.click(activity.binding.includeDrawerOptions.llTools);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ToolsFragment);
        TestSupport.click(activity.binding.includeDrawerOptions.llScan);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScanFragment);
        TestSupport.click(activity.binding.includeDrawerOptions.llHome);
        TestSupport.settle(activity);
        assertNull(activity.getFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals("Home", activity.binding.tvTitle.getText().toString());
        TestSupport.finish(controller);
    }
}
