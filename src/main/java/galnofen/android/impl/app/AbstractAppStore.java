package galnofen.android.impl.app;

/**
 * The app store that this install came from, which lists the developer's apps.
 */
public abstract class AbstractAppStore {
}
