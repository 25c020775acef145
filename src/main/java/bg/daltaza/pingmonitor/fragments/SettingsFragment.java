/*
 * Shows the app's settings screen from a preference XML and keeps each preference's summary text
 * in step with its stored value. onResume registers this fragment as the shared-preference
 * listener and fills the summaries once. Later changes arrive through onSharedPreferenceChanged
 * until onPause unregisters, so summaries refresh only while the screen is visible. Language and
 * theme choices are also written as integers through SharedPreferenceUtility, and the summaries of
 * those two lists are read back from those integers rather than from the list value. Language,
 * theme and reset changes ask for a restart by posting "recreateActivity" on the EventBus, while
 * the notifications switch shows or cancels a notification whose manager is kept in DataManager.
 */
package bg.daltaza.pingmonitor.fragments;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import bg.daltaza.pingmonitor.DataManager;
import bg.daltaza.pingmonitor.EventBusSetFragmentTopBar;
import bg.daltaza.pingmonitor.MainActivity;
import bg.daltaza.pingmonitor.R;
import bg.daltaza.pingmonitor.SharedPreferenceUtility;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Builds the preference hierarchy; every findPreference call below relies on these keys
		// existing in the resource, since findPreference returns null for an unknown key and the
		// listener setup would then throw.
		addPreferencesFromResource(R.xml.settings);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// By this callback onCreateView has produced the root view; requireNonNull on the next
		// line makes a missing view fail immediately instead of later inside a listener.
		setTheme(getView());
		initOnClickListeners(Objects.requireNonNull(getView()));
		initOnPreferenceChangeListeners();
		initOnPreferenceClickListeners();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registering here and unregistering in onPause keeps the two calls paired, so no change
		// callbacks reach the fragment while it is paused.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		// Set initial summary to all the fields
		updatePreference(getString(R.string.next_screen_ping_request_interval));
		updatePreference(getString(R.string.next_screen_ping_request_packet_size));
		updatePreference(getString(R.string.screen_preference_language));
		updatePreference(getString(R.string.screen_preference_theme));

		// These posts carry no reply; the strings are the whole payload, so whatever subscribes to
		// them must use exactly the same text.
		EventBus.getDefault().post(new EventBusSetFragmentTopBar(getResources().getString(R.string.settings)));
		EventBus.getDefault().post("hideSettingsButton");
		EventBus.getDefault().post("refreshAdView");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	void initOnClickListeners(View view)
	{
		// The listener is empty, but setting any OnClickListener marks the root view clickable, so
		// taps on empty areas are consumed by this view.
		view.setOnClickListener(v -> {
		});
	}

	void initOnPreferenceChangeListeners()
	{
		findPreference(getString(R.string.screen_preference_language)).setOnPreferenceChangeListener((preference, newValue) -> {
			// newValue is the chosen entry value as a String, and parseInt throws
			// NumberFormatException if an entry value is not a whole number. The integer is stored
			// before returning true, so when the ListPreference then saves its value and
			// onSharedPreferenceChanged calls updatePreference, the summary is read from the new
			// integer.
			SharedPreferenceUtility.setIntValue(getActivity(),"language",Integer.parseInt((String)newValue));

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// Reuses the dialog layout with a title and a content TextView; every dialog in this
			// class is built the same way.
			View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_clear_list, null);
			TextView tvTitle = view.findViewById(R.id.tvDialogTitle);
			setThemeDialogs(tvTitle);
			tvTitle.setText(R.string.language_title);
			TextView tvContent = view.findViewById(R.id.tvDialogContent);
			tvContent.setText(R.string.need_restart);
			builder.setView(view)
					.setPositiveButton(R.string.menu_title_restart, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							// The negative button has no listener, so choosing to restart later
							// only closes the dialog and the stored value stays as written.
							EventBus.getDefault().post("recreateActivity");
						}
					})
					.setNegativeButton(R.string.restart_later, null)
					.show();

			// Returning true lets the ListPreference save newValue; false would discard the
			// change.
			return true;
		});

		findPreference(getString(R.string.screen_preference_theme)).setOnPreferenceChangeListener((preference, newValue) -> {
			// Stored the same way as language; setTheme reads 2 as the dark background and any
			// other value as white.
			SharedPreferenceUtility.setIntValue(getActivity(),"theme",Integer.parseInt((String)newValue));

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_clear_list, null);
			TextView tvTitle = view.findViewById(R.id.tvDialogTitle);
			setThemeDialogs(tvTitle);
			tvTitle.setText(R.string.theme_title);
			TextView tvContent = view.findViewById(R.id.tvDialogContent);
			tvContent.setText(R.string.need_restart);
			builder.setView(view)
					.setPositiveButton(R.string.menu_title_restart, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							EventBus.getDefault().post("recreateActivity");
						}
					})
					.setNegativeButton(R.string.restart_later, null)
					.show();

			return true;
		});

		findPreference(getString(R.string.screen_preference_notifications)).setOnPreferenceChangeListener((preference, newValue) -> {
			// A SwitchPreference delivers a Boolean, so toString() yields "true" or "false", and
			// the same string is saved under "notifications_resume".
			if (newValue.toString().equals("true"))
			{
				SharedPreferenceUtility.setValue(getActivity(), "notifications_resume", "true");
				startNotification();
			}
			else
			{
				SharedPreferenceUtility.setValue(getActivity(), "notifications_resume", "false");
				stopNotification();
			}

			return true;
		});
	}

	void initOnPreferenceClickListeners()
	{
		findPreference(getString(R.string.default_values)).setOnPreferenceClickListener(preference -> {

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_clear_list, null);
			TextView tvTitle = view.findViewById(R.id.tvDialogTitle);
			setThemeDialogs(tvTitle);
			tvTitle.setText(R.string.default_values);
			TextView tvContent = view.findViewById(R.id.tvDialogContent);
			tvContent.setText(R.string.default_values_confirmation);
			builder.setView(view)
					.setPositiveButton(R.string.ok, (dialog, id) -> {

						// Writing 1 to the integer store and selecting list index 0 keeps both
						// stores in agreement, because updatePreference maps an integer of 1 to
						// the first entry of the languages array.
						SharedPreferenceUtility.setIntValue(getActivity(),"language",1);
						Preference preferenceLanguage = findPreference(getString(R.string.screen_preference_language));
						if (preferenceLanguage instanceof ListPreference)
						{
							ListPreference listPreferenceLanguage = (ListPreference) preferenceLanguage;
							listPreferenceLanguage.setValueIndex(0);
						}
						updatePreference(getString(R.string.screen_preference_language));

						// Theme is reset the same way: 1 in the integer store, index 0 in the
						// list, which updatePreference maps to themes[0].
						SharedPreferenceUtility.setIntValue(getActivity(),"theme",1);
						Preference preferenceTheme = findPreference(getString(R.string.screen_preference_theme));
						if (preferenceTheme instanceof ListPreference)
						{
							ListPreference listPreferenceTheme = (ListPreference) preferenceTheme;
							listPreferenceTheme.setValueIndex(0);
						}
						updatePreference(getString(R.string.screen_preference_theme));

						Preference preferencePacketSize = findPreference(getString(R.string.next_screen_ping_request_packet_size));
						if (preferencePacketSize instanceof EditTextPreference)
						{
							EditTextPreference editTextPreference = (EditTextPreference) preferencePacketSize;
							// setText saves the value, and while the fragment is resumed that also
							// fires onSharedPreferenceChanged. The explicit updatePreference after
							// it sets the same summary again, here "56 bytes".
							editTextPreference.setText("56");
						}
						updatePreference(getString(R.string.next_screen_ping_request_packet_size));

						Preference preferencePingRequestInterval = findPreference(getString(R.string.next_screen_ping_request_interval));
						if (preferencePingRequestInterval instanceof EditTextPreference)
						{
							EditTextPreference editTextPreference = (EditTextPreference) preferencePingRequestInterval;
							// After this reset the interval summary reads "1 seconds".
							editTextPreference.setText("1");
						}
						updatePreference(getString(R.string.next_screen_ping_request_interval));

						// The restart prompt opens from inside the first dialog's positive button,
						// only after all four defaults have been written.
						AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
						View view2 = getActivity().getLayoutInflater().inflate(R.layout.dialog_clear_list, null);
						TextView tvTitle2 = view2.findViewById(R.id.tvDialogTitle);
						setThemeDialogs(tvTitle2);
						tvTitle2.setText(R.string.default_values);
						TextView tvContent2 = view2.findViewById(R.id.tvDialogContent);
						tvContent2.setText(R.string.need_restart);
						builder2.setView(view2)
								.setPositiveButton(R.string.menu_title_restart, (dialog2, id2) -> {
									EventBus.getDefault().post("recreateActivity");
								})
								.setNegativeButton(R.string.restart_later, null)
								.show();
					})
					.setNegativeButton(R.string.cancel, null)
					.show();

			return true;
		});
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s)
	{
		// s is the key that changed; updatePreference ignores any key other than its four.
		updatePreference(s);
	}

	/**
	 * Sets the summary for one of four keys. A null text or value leaves the summary untouched, a
	 * blank one shows a default string resource, and otherwise the value is shown with a unit or
	 * as a list entry.
	 */
	private void updatePreference(String s)
	{
		if (s.equals(getString(R.string.next_screen_ping_request_interval)))
		{
			Preference preference = findPreference(s);
			if (preference instanceof EditTextPreference)
			{
				EditTextPreference editTextPreference = (EditTextPreference) preference;
				if (editTextPreference.getText() != null)
				{
					if (editTextPreference.getText().trim().length() > 0)
					{
						// The text is neither parsed nor checked here, so "5" gives "5 seconds"
						// and "abc" gives "abc seconds".
						editTextPreference.setSummary(editTextPreference.getText() + " seconds");
					}
					else
					{
						editTextPreference.setSummary(getResources().getString(R.string.default_second));
					}
				}
			}
		}
		else if (s.equals(getString(R.string.next_screen_ping_request_packet_size)))
		{
			Preference preference = findPreference(s);
			if (preference instanceof EditTextPreference)
			{
				EditTextPreference editTextPreference = (EditTextPreference) preference;
				if (editTextPreference.getText() != null)
				{
					if (editTextPreference.getText().trim().length() > 0)
					{
						// For example, text "56" gives the summary "56 bytes".
						editTextPreference.setSummary(editTextPreference.getText() + " bytes");
					}
					else
					{
						editTextPreference.setSummary(getResources().getString(R.string.default_size));
					}
				}
			}
		}
		else if (s.equals(getString(R.string.screen_preference_language)))
		{
			Preference preference = findPreference(s);
			if (preference instanceof ListPreference)
			{
				ListPreference listPreference = (ListPreference) preference;
				if (listPreference.getValue() != null)
				{
					if (listPreference.getValue().trim().length() > 0)
					{
						// The summary comes from the integer saved by SharedPreferenceUtility, not
						// from the list's own value, and an unset 0 counts as 1. The values 1, 2,
						// 3 and 5 pick array entries 0 to 3, so a stored 5 shows languages[3]. Any
						// other value leaves current as "" and the summary blank.
						int actual = SharedPreferenceUtility.getIntValue(getActivity(), "language");
						if(actual == 0){
							actual = 1;
						}
						String [] languages = getResources().getStringArray(R.array.languages);
						String current = "";
						if(actual == 1){
							current = languages[0];
						}
						else if(actual == 2){
							current = languages[1];
						}
						else if(actual == 3){
							current = languages[2];
						}
						else if(actual == 5){
							current = languages[3];
						}
						listPreference.setSummary(current);
					}
					else
					{
						listPreference.setSummary(getResources().getString(R.string.language_summary));
					}
				}
			}
		}
		else if (s.equals(getString(R.string.screen_preference_theme)))
		{
			Preference preference = findPreference(s);
			if (preference instanceof ListPreference)
			{
				ListPreference listPreference = (ListPreference) preference;
				if (listPreference.getValue() != null)
				{
					if (listPreference.getValue().trim().length() > 0)
					{
						// A stored 0 or 1 shows themes[0] and a 2 shows themes[1]; any other value
						// leaves the summary blank.
						int actual = SharedPreferenceUtility.getIntValue(getActivity(), "theme");
						if(actual == 0){
							actual = 1;
						}
						String [] themes = getResources().getStringArray(R.array.theme);
						String current = "";
						if(actual == 1){
							current = themes[0];
						}
						else if(actual == 2){
							current = themes[1];
						}
						listPreference.setSummary(current);
					}
					else
					{
						listPreference.setSummary(getResources().getString(R.string.theme_summary));
					}
				}
			}
		}

	}

	/**
	 * Posts notification id 10 on channel "resume"; tapping it opens MainActivity through the
	 * pending intent.
	 */
	void startNotification()
	{

		Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and clears the
		// activities above it, instead of starting a second instance.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// create pending intent to use with click on notification
		PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

		// create the notification
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity(), "resume")
				.setSmallIcon(getNotificationIcon())
				.setContentTitle(getString(R.string.app_name))
				.setContentIntent(pendingIntent)
				.setContentText("Resume");

		// notify
		DataManager.getInstance().mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		// From Android 8.0 a notification shows only on a channel that exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Creating a channel whose id already exists does not add a second one, so calling
			// this on each switch-on is harmless. The id must match the "resume" passed to the
			// builder.
			DataManager.getInstance().mNotificationManager.createNotificationChannel(
					new NotificationChannel("resume", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
		}
		// Id 10 is the one stopNotification cancels; posting again with the same id replaces the
		// shown notification rather than adding another.
		DataManager.getInstance().mNotificationManager.notify(10, mBuilder.build());
	}

	int getNotificationIcon()
	{
		// From API 21 (Lollipop) the status-bar icon variant is used; earlier versions use the
		// launcher-style icon.
		boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.ic_stat_ping : R.drawable.ic_launcher_notif;
	}

	void stopNotification()
	{
		// mNotificationManager stays null until something assigns it, as startNotification does;
		// without that, there is nothing to cancel and the call is skipped.
		if (DataManager.getInstance().mNotificationManager != null)
		{
			DataManager.getInstance().mNotificationManager.cancel(10);
		}

	}

	void setTheme(View view){
		// Only a stored 2 gives the dark background; any other value, including 0 when nothing was
		// saved, gives white.
		if(SharedPreferenceUtility.getIntValue(getActivity(),"theme") == 2){
			view.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_dark));
		}
		else{
			view.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_white));
		}
	}

	void setThemeDialogs(TextView tvTitle){
		// Reads DataManager.themeName rather than the stored integer. For any name but "dark", the
		// title keeps the colours from the layout.
		if (DataManager.getInstance().themeName.equals("dark"))
		{
			tvTitle.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mainColor));
			tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_dark_text));
		}
	}
}
