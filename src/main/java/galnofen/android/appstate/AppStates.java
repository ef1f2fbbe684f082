package galnofen.android.appstate;

import java.util.HashMap;

import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.util.KeyValidation;
import galnofen.android.impl.util.Logger;

/**
 * This class is used to obtain {@link AppState} for a specific store.
 *
 * Possible exceptions that can occur due to programming errors:-
 * - {@link AppStateException}
 */
public class AppStates {

    private static final Logger LOGGER = new Logger(AppStates.class);

    private static final HashMap<String, AppState> appStates = new HashMap<String, AppState>();
    /**
     * The default instance bypasses validation and the cache, so getAppState can never return it.
     */
    private static final AppState defaultAppState = new AppState("");

    /**
     * Gets a default app state instance with keyspace initialized to an empty string.
     *
     * @return AppState instance
     */
    public static AppState getDefaultAppState() {
        return defaultAppState;
    }

    /**
     * Gets an app state instance
     *
     * @param keyspace to get store for
     * @return the AppState associated with the specified keyspace
     * @throws  AppStateException
     */
    public static synchronized AppState getAppState(String keyspace) throws AppStateException {
        // Null, blank, or reserved keyspaces are rejected. The reserved check runs first so its
        // specific message wins.
        if (keyspace == null || keyspace.trim().length() <= 0 || KeyValidation.isReservedKey(keyspace)) {
            if (KeyValidation.isReservedKey(keyspace))
                throw ExceptionManager.newException(AppStateException.class, "Prefix 'galnofen:' is reserved.");
            else if (keyspace != null && keyspace.trim().length() > 0)
                throw ExceptionManager.newException(AppStateException.class, "There was an error with the AppState.");
            else
                throw ExceptionManager.newException(AppStateException.class, "Invalid keyspace specified.");
        }

        // Instances are cached per exact keyspace string, so " a" and "a" are different stores.
        // Synchronization keeps concurrent callers from creating duplicate instances.
        if (!appStates.containsKey(keyspace)) {
            appStates.put(keyspace, new AppState(keyspace));
        }
        return appStates.get(keyspace);
    }
}
