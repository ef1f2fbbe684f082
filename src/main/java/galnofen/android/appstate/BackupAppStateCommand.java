package galnofen.android.appstate;

import galnofen.android.AccessDeniedException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.AppStateModule;
import galnofen.android.impl.util.Logger;

/**
 * Command that backs up an AppState keyspace.
 */
public class BackupAppStateCommand extends Command<BackupAppStateCommand, BackupAppStateCallback, Void> {

    private static final Logger LOGGER = new Logger(BackupAppStateCommand.class);

    private final String keyspace;

    BackupAppStateCommand(GalnofenInternal galnofen, String keyspace) {
        super(galnofen, BackupAppStateCallback.class);
        this.keyspace = keyspace;
    }

    /**
     * @return the keyspace that will be backed up
     */
    public String getKeyspace() {
        return keyspace;
    }

    /**
     * @param callback for this request
     * @return the same Command object as this. Allows chain calling.
     */
    @Override
    public BackupAppStateCommand setCallback(BackupAppStateCallback callback) {
        super.setCallback(callback);
        return this;
    }

    /**
     * @return the currently set callback
     */
    @Override
    public BackupAppStateCallback getCallback() {
        return super.getCallback();
    }

    /**
     * @param invokeAllCallbacks whether all callbacks will be invoked
     * @return the same Command object as this. Allows chain calling.
     */
    @Override
    public BackupAppStateCommand setInvokeAllCallbacks(boolean invokeAllCallbacks) {
        return super.setInvokeAllCallbacks(invokeAllCallbacks);
    }

    /**
     * @return whether all callbacks will be invoked upon completion
     */
    @Override
    public boolean isInvokeAllCallbacks() {
        return super.isInvokeAllCallbacks();
    }

    @Override
    public Void execute() {
        try {
            // Validation runs before the access check, so an invalid command fails even when the
            // SDK is ready.
            validate();

            if (!GalnofenInternal.isReady() || !galnofen.getGalnofenContext().isApplicationAuthorized()) {
                throw ExceptionManager.newException(AccessDeniedException.class);
            }

            // The command is marked executed only after both checks pass; a failed check leaves it
            // unmarked.
            executed();
            AppStateModule.getModule().backup(keyspace, callback, callbackContext, invokeAllCallbacks);
        } catch (Exception e) {
            LOGGER.w(e);
            // Failures reach the caller only through the callback; getCallback must not be null
            // here, or this line throws.
            getCallback().onBackupAppState(keyspace, getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        }
        catch (Throwable t) {
            LOGGER.e(t);
        }
        // The outcome arrives asynchronously through the callback, so null is always returned.
        return null;
    }
}
