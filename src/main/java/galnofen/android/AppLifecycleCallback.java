package galnofen.android;

/**
 * Told when the application as a whole enters the foreground or the background.
 */
public interface AppLifecycleCallback extends Callback {

    /**
     * Told for the application as a whole, not once per activity.
     */
    void onAppEnterForeground();

    void onAppEnterBackground();
}
