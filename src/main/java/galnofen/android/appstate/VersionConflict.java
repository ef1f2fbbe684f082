/*
 * Holds a server-side app-state document that conflicts with local data, and applies one of two
 * resolution strategies to it. resolve() wraps this conflict, its owner and the chosen strategy in
 * a command. The package-private doRestore makes the server version win by rewriting the shared
 * cache and the SQLite tables. doReplace makes the local version win by sending local appstate,
 * merged with the journal, as a replacing setAppState call. Both pause the backup manager first so
 * that queued backups are not dispatched while the conflict is being handled.
 */
package galnofen.android.appstate;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.CallbackContext;
import galnofen.android.appstate.impl.AppStateBackupManager;
import galnofen.android.appstate.impl.AppStateSQLiteOpenHelper;
import galnofen.android.appstate.impl.Key;
import galnofen.android.appstate.impl.ValueHolder;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.services.Encryptor;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

public class VersionConflict {

    private final static Logger LOGGER = new Logger(VersionConflict.class);

    private final JSONObject appstate;
    private final ConcurrentHashMap<Key, ValueHolder> cache;
    private AppStateBackupManager backupManager;
    private final AppStateSQLiteOpenHelper openHelper;
    private final ApiManager apiManager;
    private final CallbackCenter callbackCenter;
    private final Encryptor encryptor;
    /**
     * Read from the top-level "owner" field, or "" when the field is missing or appstate is null,
     * so it is never null.
     */
    private final String owner;

    public VersionConflict(JSONObject appstate,
                           AppStateBackupManager backupManager,
                           CallbackCenter callbackCenter,
                           AppStateSQLiteOpenHelper openHelper,
                           ApiManager apiManager,
                           ConcurrentHashMap<Key, ValueHolder> cache,
                           Encryptor encryptor) {
        this.appstate = appstate;
        this.backupManager = backupManager;
        this.openHelper = openHelper;
        this.cache = cache;
        this.apiManager = apiManager;
        this.callbackCenter = callbackCenter;
        this.encryptor = encryptor;
        if (appstate != null) {
            this.owner = appstate.optString("owner", "");
        } else {
            this.owner = "";
        }
    }

    public String getDeviceName() {
        return JsonHelper.traverse(appstate, "appState", "header", "deviceName").asString("");
    }

    public Date getLastModified() {
        // Read from appState.header.lastModified as epoch milliseconds; a missing, zero or
        // negative value gives null rather than a 1970 date.
        long ts = JsonHelper.traverse(appstate, "appState", "header", "lastModified").asLong(0L);
        return ts <= 0 ? null : new Date(ts);
    }

    /**
     * True only when appState.data exists and is a JSON object, so a missing path or a non-object
     * value counts as no data.
     */
    public boolean hasData() {
        return JsonHelper.traverse(appstate, "appState", "data").asJSONObject() != null;
    }

    public JSONObject getData() {
        return JsonHelper.traverse(appstate, "appState", "data").asJSONObject();
    }

    public ResolveAppStateVersionConflictCommand resolve(ResolutionStrategy strategy) {
        return new ResolveAppStateVersionConflictCommand(GalnofenInternal.getInstance(),
                this,
                owner,
                strategy);
    }

    void doRestore(final CallbackContext callbackContext,
                   ResolveAppStateVersionConflictCallback callback,
                   boolean alsoInvokeCallbackCenter) {
        // Stopping sets the manager's flag so that backup() only queues new requests until
        // resumeBackup() runs at the end.
        backupManager.stopBackup();
        // Every result below goes through cb, which the callback center derives from the caller's
        // callback and the alsoInvokeCallbackCenter flag.
        ResolveAppStateVersionConflictCallback cb = callbackCenter.getCallbackOnDefaultAndSystemChannel(ResolveAppStateVersionConflictCallback.class, callback, alsoInvokeCallbackCenter);
        boolean opSuccess = false;
        try {
            // The cache is emptied first so that keys missing from the server data also disappear
            // from memory.
            cache.clear();
            if (hasData()) {
                JSONObject data = getData();
                Iterator<String> keys = data.keys();
                HashMap<Key, ValueHolder> map = new HashMap<Key, ValueHolder>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = data.optString(key);
                    // Each entry is marked not dirty, so a later save() will not journal it; for
                    // example, server data {"a":"1"} becomes Key(owner,"a") holding "1".
                    map.put(new Key(owner, key), new ValueHolder(value, encryptor, false));
                }
                // The cache is filled before the database write, so it holds the server values
                // even if replaceAppState reports false.
                cache.putAll(map);
                opSuccess = openHelper.replaceAppState(owner, map);
            } else {
                // With no server data only the journal rows are deleted, and the owner's appstate
                // table rows stay as they were.
                opSuccess = openHelper.clearJournal(owner);
            }
        } catch (AppStateException e) {
            // An AppStateException leaves opSuccess false, so the callback below receives
            // AppStateRestoreFailedException.
            LOGGER.d(e);
        }
        if (opSuccess) {
            /* invoke the SDK callback and the customer callback */
            cb.onResolveAppStateVersionConflict(owner,
                    ResolutionStrategy.UseServerVersion,
                    callbackContext,
                    null);
        } else {
            cb.onResolveAppStateVersionConflict(owner,
                    ResolutionStrategy.UseServerVersion,
                    callbackContext,
                    ExceptionManager.newException(AppStateRestoreFailedException.class));
        }
        // Resuming also dispatches one waiting queued backup, if there is one.
        backupManager.resumeBackup();
    }

    void doReplace(final CallbackContext callbackContext,
                   ResolveAppStateVersionConflictCallback callback,
                   boolean alsoInvokeCallbackCenter) {
        backupManager.stopBackup();
        ResolveAppStateVersionConflictCallback cb = callbackCenter.getCallbackOnDefaultAndSystemChannel(ResolveAppStateVersionConflictCallback.class, callback, alsoInvokeCallbackCenter);
        // This checks the server document, not local data: when the server has no data nothing is
        // sent and success is reported straight away.
        if (hasData()) {
            JSONObject json;
            JSONObject appstate = openHelper.getAppState(owner);
            JSONObject journals = openHelper.getJournals(owner);
            if (appstate != null && journals != null) {
                /* put all journals into appstate */
                json = JsonHelper.mergeJSONObject(appstate, journals);
            } else if (appstate != null) {
                json = appstate;
            } else if (journals != null) {
                json = journals;
            } else {
                json = new JSONObject();
            }
            try {
                JSONObject appstates = new JSONObject();
                // The owner is added only when it is not blank, which matches the "" default given
                // by the constructor.
                if (owner != null && owner.trim().length() > 0) {
                    appstates.put("owner", owner);
                }
                JSONObject cargo = new JSONObject();
                CallbackContext.bindToCargo(cargo, callbackContext);
                // The callback is stored in the callback center and its key is bound into the
                // cargo, so the API response can be routed back to cb.
                callbackCenter.storeCallback(cb)
                        .bindKeyToCargo(cargo);
                appstates.put("cargo", cargo);
                appstates.put("appState", new JSONObject().put("data", json));
                // The checksum covers only the last confirmed appstate table and not the journal.
                appstates.put("appChecksum", openHelper.getLastBackupChecksum(owner));
                appstates.put("replace", true);

                // On this success path the backup manager is not resumed here.
                apiManager.execute("setAppState", appstates);

            } catch (Exception e) {
                LOGGER.d(e);
                // Any failure while building or sending the request is reported as UseLocalVersion
                // with AppStateRestoreFailedException, and backup is resumed.
                cb.onResolveAppStateVersionConflict(owner,
                        ResolutionStrategy.UseLocalVersion,
                        callbackContext,
                        ExceptionManager.newException(AppStateRestoreFailedException.class, e));
                backupManager.resumeBackup();
            }
        } else {
            cb.onResolveAppStateVersionConflict(owner,
                    ResolutionStrategy.UseLocalVersion,
                    callbackContext,
                    null);
            backupManager.resumeBackup();
        }
    }

    public enum ResolutionStrategy {
        UseServerVersion, /* restore server's version of the data to device */
        UseLocalVersion /* replace the data on server with device's version */
    }
}
