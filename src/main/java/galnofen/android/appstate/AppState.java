package galnofen.android.appstate;

import java.util.Iterator;

import galnofen.android.AccessDeniedException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.AppStateModule;
import galnofen.android.impl.util.Logger;

/**
 * This class is used to access and modify stored data.
 * <p>To save manually, call the {@link #save()} method.</p>
 * <p>To back up or restore manually, call the {@link #backup()} and {@link #restore()} methods.</p>
 *
 * APIs in this class throws only {@link GalnofenException}.
 * <br>
 * Possible exceptions that can occur due to programming errors:-
 * - {@link AccessDeniedException}
 */
public class AppState {

    private static final Logger LOGGER = new Logger(AppState.class);

    /**
     * Empty string is the default keyspace; the AppStates factory never hands out other empty or
     * reserved keyspaces.
     */
    private final String keyspace;

    /**
     * Package-private so that instances come only from AppStates, which caches one per keyspace.
     */
    AppState(String keyspace) {
        this.keyspace = keyspace;
    }

    /**
     * Gets the keyspace of this instance
     *
     * @return the keyspace of this AppState
     */
    public String getKeyspace() {
        return this.keyspace;
    }

    /**
     * Gets the string value addressable by this key
     * @param key       e.g. score
     * @return string   e.g. 10000
     * @throws  galnofen.android.AccessDeniedException
     * @throws  galnofen.android.GalnofenException May be wrapping other types of exceptions
     */
    public String get(String key) throws GalnofenException {
        try {
            // Each access checks readiness and authorization, so calls made before boot fail
            // instead of touching the store.
            if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }
            return AppStateModule.getModule().get(keyspace, key);
        } catch (Exception e) {
            LOGGER.e(e);
            throw ExceptionManager.newException(GalnofenException.class, e);
        }
    }

    /**
     * Sets the string value addressable by this key
     *
     * @param key       e.g. score
     * @param value     e.g. 10000
     * @throws  galnofen.android.AccessDeniedException
     * @throws  galnofen.android.GalnofenException May be wrapping other types of exceptions
     */
    public void set(String key, String value) throws GalnofenException {
        try {
            if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }
            // A null value is passed to the module unchanged; how it is stored is up to
            // AppStateModule.
            AppStateModule.getModule().set(keyspace, key, value);
        } catch (Exception e) {
            LOGGER.e(e);
            throw ExceptionManager.newException(GalnofenException.class, e);
        }
    }

    /**
     * Removes the value associated with this key from the store
     *
     * @param key       e.g. score
     * @throws  galnofen.android.AccessDeniedException
     * @throws  galnofen.android.GalnofenException May be wrapping other types of exceptions
     */
    public void unset(String key) throws GalnofenException {
        try {
            if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }
            AppStateModule.getModule().unset(keyspace, key);
        } catch (Exception e) {
            LOGGER.e(e);
            throw ExceptionManager.newException(GalnofenException.class, e);
        }
    }

    /**
     * Gets an iterator of all the keys stored in this AppState
     *
     * @return an iterator iterating through all storage keys
     * @throws  galnofen.android.AccessDeniedException
     * @throws  galnofen.android.GalnofenException May be wrapping other types of exceptions
     */
    public Iterator<String> getKeys() throws GalnofenException {
        try {
            if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }
            return AppStateModule.getModule().getKeys(keyspace);
        } catch (Exception e) {
            LOGGER.e(e);
            throw ExceptionManager.newException(GalnofenException.class, e);
        }
    }

    /**
     * Checks whether the value addressable by this key exists in the store
     * @param key       e.g. score
     * @return true if the given key is in the store
     * @throws  galnofen.android.AccessDeniedException
     * @throws  galnofen.android.GalnofenException May be wrapping other types of exceptions
     */
    public boolean containsKey(String key) throws GalnofenException {
        try {
            if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }
            return AppStateModule.getModule().containsKey(keyspace, key);
        } catch (Exception e) {
            LOGGER.e(e);
            throw ExceptionManager.newException(GalnofenException.class, e);
        }
    }

    /**
     * Saves the store to persistent storage
     * @throws  galnofen.android.AccessDeniedException
     * @throws  galnofen.android.GalnofenException May be wrapping other types of exceptions
     */
    public void save() throws GalnofenException {
        try {
            if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }
            // Only this keyspace is persisted; set and unset alone do not save.
            AppStateModule.getModule().save(keyspace);
        } catch (Exception e) {
            LOGGER.e(e);
            throw ExceptionManager.newException(GalnofenException.class, e);
        }
    }

    /**
     * Does a backup of this keyspace.
     *
     * @return Backup command
     */
    public BackupAppStateCommand backup() {
        // The command is only built here; nothing runs until execute is called, and access is
        // checked at that point.
        return new BackupAppStateCommand(GalnofenInternal.getInstance(), keyspace);
    }

    /**
     * Does a restore of this keyspace.
     *
     * @return Restore command
     */
    public RestoreAppStateCommand restore() {
        return new RestoreAppStateCommand(GalnofenInternal.getInstance(), keyspace);
    }
}
