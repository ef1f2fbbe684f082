package galnofen.android.appstate;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * This callback is passed into the command returned by {@link galnofen.android.appstate.AppState#backup()}. This is used to manage the backup operation. 
 */
public interface BackupAppStateCallback extends Callback {

    /**
     * This callback is invoked when backup is complete. After the operation is finished, the result of the operation will return with this callback function.
     */
    void onBackupAppState(String keyspace, CallbackContext callbackContext, GalnofenException error);
}
