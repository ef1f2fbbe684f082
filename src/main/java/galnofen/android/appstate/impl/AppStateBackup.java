/*
 * Carries one backup request from the caller to AppStateBackupManager. The request holds the
 * owner, the caller's callback, the callback context, and whether the callback center is also
 * invoked. The manager reads these back through the getters when it dispatches the request.
 */
package galnofen.android.appstate.impl;

import galnofen.android.CallbackContext;
import galnofen.android.appstate.BackupAppStateCallback;

public class AppStateBackup {
    private String owner;
    private BackupAppStateCallback callback;
    private CallbackContext callbackContext;
    /**
     * Passed on to the callback center when the manager resolves which callback receives the
     * result.
     */
    private boolean alsoInvokeCallbackCenter;

    public AppStateBackup(String owner,
                          BackupAppStateCallback callback,
                          CallbackContext callbackContext,
                          boolean alsoInvokeCallbackCenter) {
        this.owner = owner;
        this.callback = callback;
        this.callbackContext = callbackContext;
        this.alsoInvokeCallbackCenter = alsoInvokeCallbackCenter;
    }

    public String getOwner() {
        return owner;
    }

    public BackupAppStateCallback getCallback() {
        return callback;
    }

    public CallbackContext getCallbackContext() {
        return callbackContext;
    }

    public boolean isAlsoInvokeCallbackCenter() {
        return alsoInvokeCallbackCenter;
    }
}
