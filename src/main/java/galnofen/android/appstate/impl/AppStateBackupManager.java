/*
 * Queues app-state backup requests and sends each one as a setAppState API call built from the
 * owner's journal rows and last-backup checksum. backup() enqueues a request and dispatches one
 * request unless stopBackup() has paused dispatch, and resumeBackup() re-enables dispatch and
 * dispatches one waiting request. Each dispatch polls at most one request, so requests that piled
 * up during a pause drain one per later backup() or resumeBackup() call.
 */
package galnofen.android.appstate.impl;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import galnofen.android.CallbackContext;
import galnofen.android.appstate.AppStateBackupException;
import galnofen.android.appstate.BackupAppStateCallback;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

public class AppStateBackupManager {

    private static Logger LOGGER = new Logger(AppStateBackupManager.class);
    private ApiManager apiManager;
    private CallbackCenter callbackCenter;
    private AppStateSQLiteOpenHelper openHelper;
    /**
     * Starts true and gates dispatch only inside backup(); resumeBackup() dispatches regardless of
     * the earlier value.
     */
    private AtomicBoolean shouldBackup;
    private Queue<AppStateBackup> backupsQueue;

    public AppStateBackupManager(ApiManager apiManager,
                                 CallbackCenter callbackCenter,
                                 AppStateSQLiteOpenHelper openHelper) {
        this.apiManager = apiManager;
        this.callbackCenter = callbackCenter;
        this.openHelper = openHelper;
        this.shouldBackup = new AtomicBoolean(true);
        this.backupsQueue = new LinkedList<AppStateBackup>();
    }

    /**
     * backup() and handleNextBackup() both synchronize on this manager, so queue access is
     * serialized between them.
     */
    public synchronized void backup(AppStateBackup appStateBackup) {
        backupsQueue.add(appStateBackup);
        if(shouldBackup.get()) {
            handleNextBackup();
        }
    }

    private void executeApi(AppStateBackup appStateBackup) {
        BackupAppStateCallback cb = callbackCenter.getCallbackOnDefaultAndSystemChannel(BackupAppStateCallback.class,
                appStateBackup.getCallback(), appStateBackup.isAlsoInvokeCallbackCenter());
        try {
            JSONObject appstate = new JSONObject();
            String owner = appStateBackup.getOwner();
            if (owner != null && owner.length() > 0) {
                appstate.put("owner", owner);
            }
            JSONObject appStateObj = new JSONObject();
            // Only journal rows are sent as data, which means only the pending local changes,
            // paired with the checksum of the last confirmed appstate.
            appStateObj.put("data", openHelper.getJournals(owner));
            appstate.put("appState", appStateObj);
            appstate.put("appChecksum", openHelper.getLastBackupChecksum(owner));

            JSONObject cargo = new JSONObject();
            CallbackContext.bindToCargo(cargo, appStateBackup.getCallbackContext());
            // The stored callback's key travels in the cargo so the later API response can reach
            // cb.
            callbackCenter.storeCallback(cb)
                    .bindKeyToCargo(cargo);

            appstate.put("cargo", cargo);
            apiManager.execute("setAppState", appstate);
        } catch (Exception e) {
            LOGGER.d(e);
            // Failures while building or sending the request are reported through cb wrapped in
            // AppStateBackupException.
            cb.onBackupAppState(appStateBackup.getOwner(),
                    appStateBackup.getCallbackContext(),
                    ExceptionManager.newException(AppStateBackupException.class, e));
        }
    }

    private synchronized void handleNextBackup() {
        // poll() returns null on an empty queue, in which case nothing is sent.
        AppStateBackup backup = backupsQueue.poll();
        if(backup != null) {
            executeApi(backup);
        }
    }

    public void resumeBackup() {
        shouldBackup.set(true);
        handleNextBackup();
    }

    public void stopBackup() {
        shouldBackup.set(false);
    }
}
