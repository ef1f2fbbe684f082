/*
 * Handles the server reply to a "getAppState" request and reports the restore result through a
 * RestoreAppStateCallback, found by the payload's cargo. When the reply has params, the work is
 * posted to callbackHandler. If the reply carries appState.data, the whole reply is wrapped in a
 * VersionConflict and passed on as a conflict. Otherwise the owner's pending local journals are
 * applied to the store and the shared cache is cleared. A missing reply, a thrown error or a
 * failed request reaches the callback as an AppStateRestoreFailedException.
 */
package galnofen.android.appstate.impl;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.appstate.AppStateConflictException;
import galnofen.android.appstate.AppStateException;
import galnofen.android.appstate.AppStateRestoreFailedException;
import galnofen.android.appstate.AppStates;
import galnofen.android.appstate.RestoreAppStateCallback;
import galnofen.android.appstate.VersionConflict;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.services.Encryptor;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

public class GetAppStateApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(GetAppStateApiHandler.class);

    private CallbackCenter callbackCenter;
    private Handler callbackHandler;
    private AppStateBackupManager backupManager;
    private AppStateSQLiteOpenHelper openHelper;
    /**
     * This map is shared with VersionConflict, and it is emptied after journals are applied, so
     * the Key/ValueHolder entries it holds can go stale relative to the store.
     */
    private ConcurrentHashMap<Key, ValueHolder> cache;
    private final ApiManager apiManager;
    private final Encryptor encryptor;



    public GetAppStateApiHandler(CallbackCenter callbackCenter,
                                 Handler callbackHandler,
                                 AppStateBackupManager backupManager,
                                 AppStateSQLiteOpenHelper openHelper,
                                 ApiManager apiManager,
                                 ConcurrentHashMap<Key, ValueHolder> cache,
                                 Encryptor encryptor) {
        this.callbackCenter = callbackCenter;
        this.callbackHandler = callbackHandler;
        this.backupManager = backupManager;
        this.openHelper = openHelper;
        this.cache = cache;
        this.apiManager = apiManager;

        this.encryptor = encryptor;
    }

    @Override
    public String getApiMethod() {
        return "getAppState";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        // The params hold the server reply. If they are null, the restore is reported as failed
        // with a null owner.
        final JSONObject appstate = apiPayload.getApiParams().getParams();
        final CallbackContext callbackContext = apiPayload.getApiParams().getCallbackContext();
        // The callback is looked up on the calling thread, before the post. When it is null, every
        // outcome below is only logged.
        final RestoreAppStateCallback cb = getAppStateCallback(RestoreAppStateCallback.class, apiPayload);

        if (appstate != null) {
            // optString returns "" for an absent owner rather than null, so a missing owner
            // becomes the empty string here, not the default keyspace.
            final String owner = getOwner(appstate.optString("owner"));

            // The restore runs on callbackHandler, so the callback fires on that handler's thread,
            // not the caller's. Any Throwable inside reaches the callback as a restore failure.
            callbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        // If the reply holds its own data object, the server has state for this
                        // owner. That data is handed to the caller as a conflict, not applied.
                        JSONObject data = JsonHelper.traverse(appstate, "appState", "data").asJSONObject();

                        if (data != null) { // conflict resolution
                            if (cb != null) {
                                // VersionConflict receives the full reply and the same store,
                                // cache and encryptor, so the caller can resolve the conflict
                                // later without this handler.
                                VersionConflict conflict = new VersionConflict(appstate,
                                                                               backupManager,
                                                                               callbackCenter,
                                                                               openHelper,
                                                                               apiManager,
                                                                               cache,
                                                                               encryptor);

                                cb.onRestoreAppState(owner,
                                                     conflict,
                                                     callbackContext,
                                                     ExceptionManager.newException(AppStateConflictException.class));
                            }
                        } else {
                            // This is a name-to-value object of the writes still pending locally
                            // for this owner. Each one is re-wrapped as a Journal so it can be
                            // applied.
                            JSONObject jsonObject = openHelper.getJournals(owner);
                            Iterator<String> keys = jsonObject.keys();
                            List<Journal> journals = new ArrayList<Journal>();

                            while (keys.hasNext()) {
                                // A name that fails Key validation is logged and skipped, so one
                                // bad entry does not stop the rest from being applied.
                                try {
                                    String name = keys.next();
                                    // A pending deletion stays a Java null; optString would turn
                                    // it into the text "null", which matches no journal row.
                                    journals.add(new Journal(new Key(owner, name),
                                                             new ValueHolder(jsonObject.isNull(name) ? null : jsonObject.optString(name),
                                                                             encryptor,
                                                                             false)));
                                } catch (AppStateException e) {
                                    LOGGER.d(e);
                                }
                            }
                            // The store is written before the cache is cleared. A read after the
                            // clear therefore cannot repopulate the cache from the old store
                            // contents.
                            openHelper.removeJournalAndApplyAppState(journals);
                            // This empties the whole shared cache, including entries for other
                            // owners, not just this owner's keys.
                            cache.clear();

                            if (cb != null) {
                                cb.onRestoreAppState(owner, null, callbackContext, null);
                            }
                        }
                    } catch (Throwable e) {
                        // A Throwable is caught, so even runtime errors from the database or JSON
                        // parsing end in a failure callback rather than escaping the handler
                        // thread.
                        LOGGER.d(e);
                        if (cb != null) {
                            cb.onRestoreAppState(owner, null, callbackContext,
                                                 ExceptionManager.newException(AppStateRestoreFailedException.class, e));
                        }
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.onRestoreAppState(null,
                                     null,
                                     callbackContext,
                                     ExceptionManager.newException(AppStateRestoreFailedException.class));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        JSONObject json = apiPayload.getApiParams().getParams();

        // As in handleResponse, a payload without params reports a null owner.
        String owner = json == null ? null : getOwner(json.optString("owner"));
        CallbackContext callbackContext = apiPayload.getApiParams().getCallbackContext();
        RestoreAppStateCallback cb = getAppStateCallback(RestoreAppStateCallback.class, apiPayload);

        if (cb != null) {
            ApiError error = apiPayload.getApiError();

            if (error != null) {
                // The API error's type and subtype are carried into the exception, so the caller
                // can tell network or server errors apart from a generic failure.
                cb.onRestoreAppState(owner,
                                     null,
                                     callbackContext,
                                     ExceptionManager.newException(error.getType(),
                                                                   error.getSubtype(),
                                                                   AppStateRestoreFailedException.class));
            } else {
                cb.onRestoreAppState(owner,
                                     null,
                                     callbackContext,
                                     ExceptionManager.newException(AppStateRestoreFailedException.class));
            }
        }
    }

    /**
     * A null owner falls back to the default app state's keyspace, and any other value is trimmed.
     * For example, "  game " becomes "game".
     */
    private String getOwner(String owner) {
        return owner == null ? AppStates.getDefaultAppState().getKeyspace() : owner.trim();
    }

    /**
     * The callback is resolved from the payload's cargo through CallbackCenter. If none is
     * registered for that cargo and type, an error is logged and null is returned.
     */
    private <T extends Callback> T getAppStateCallback(Class<T> clazz, ApiPayload apiPayload) {
        T cb = callbackCenter.getCallbackByCargo(clazz, apiPayload.getApiParams().getCargo());
        if (cb == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        }
        return cb;
    }
}
