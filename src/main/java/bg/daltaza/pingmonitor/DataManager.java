package bg.daltaza.pingmonitor;

import android.app.NotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The one shared instance that holds the state the screens hand to each other.
 */
public class DataManager {
    private static DataManager instance;
    /** Set when the host list changed behind the table, so the next Home or Back rebuilds it. */
    public boolean mustRecreate;
    public String themeName = "light";
    /** The stored hosts in lower case, for the duplicate check. */
    public List<String> hostList = new ArrayList<>();
    public NotificationManager mNotificationManager;

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }
}
