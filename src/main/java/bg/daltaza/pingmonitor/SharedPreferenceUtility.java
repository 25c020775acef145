package bg.daltaza.pingmonitor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the app keeps for itself, in a preferences file apart from the settings screen's
 * default preferences. Writes are committed at once, because a restart kills the process.
 */
public class SharedPreferenceUtility {
    private static final String PREFERENCES_FILE = "ping_monitor_values";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static int getIntValue(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void setIntValue(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).commit();
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }
}
