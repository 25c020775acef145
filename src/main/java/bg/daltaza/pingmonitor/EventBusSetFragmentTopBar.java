package bg.daltaza.pingmonitor;

/**
 * Posted by a screen when it shows, so MainActivity puts its title in the top bar.
 */
public class EventBusSetFragmentTopBar {
    public final String title;

    public EventBusSetFragmentTopBar(String title) {
        this.title = title;
    }
}
