/*
 * Handles the server reply to a "setAppState" request. It builds journals from appState.data,
 * applies them through removeJournalAndApplyAppState, and reports the result. The "replace" flag
 * picks the callback: ResolveAppStateVersionConflictCallback, always with UseLocalVersion, or
 * BackupAppStateCallback. Work runs on the calling thread, and no cache is cleared here. Every
 * path through handleResponse and handleFailure ends with backupManager.resumeBackup().
 */
package galnofen.android.appstate.impl;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.appstate.AppStateBackupException;
import galnofen.android.appstate.AppStateException;
import galnofen.android.appstate.AppStateRestoreFailedException;
import galnofen.android.appstate.BackupAppStateCallback;
import galnofen.android.appstate.ResolveAppStateVersionConflictCallback;
import galnofen.android.appstate.VersionConflict;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.services.Encryptor;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

public class SetAppStateApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(SetAppStateApiHandler.class);

    private final AppStateBackupManager backupManager;
    private final AppStateSQLiteOpenHelper openHelper;
    private CallbackCenter callbackCenter;
    private Encryptor encryptor;

    public SetAppStateApiHandler(CallbackCenter callbackCenter,
                                 AppStateBackupManager backupManager,
                                 AppStateSQLiteOpenHelper openHelper,
                                 Encryptor encryptor) {
        this.backupManager = backupManager;
        this.openHelper = openHelper;
        this.callbackCenter = callbackCenter;
        this.encryptor = encryptor;
    }

    @Override
    public String getApiMethod() {
        return "setAppState";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext callbackContext = apiPayload.getApiParams().getCallbackContext();
        // Null params skip journal building entirely and are reported to the backup callback with
        // a null owner.
        JSONObject appstate = apiPayload.getApiParams().getParams();

        if (appstate != null) {
            // optString never returns null, so a missing owner becomes "" rather than taking
            // getOwner's null branch.
            String owner = getOwner(appstate.optString("owner"));
            // A missing data object defaults to an empty one. An empty journal list is then still
            // passed to the apply step.
            JSONObject data = JsonHelper.traverse(appstate, "appState", "data").asJSONObject(new JSONObject());
            List<Journal> journals = new LinkedList<Journal>();
            Iterator<String> iterator = data.keys();
            // replace defaults to false. It decides both the callback type and the exception type
            // reported.
            boolean replace = appstate.optBoolean("replace", false);

            try {
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    String value;
                    // A JSON null is kept as a Java null, so the journal marks the entry as having
                    // no value instead of storing the text "null".
                    if(data.isNull(key)) {
                        value = null;
                    } else {
                        value = data.optString(key);
                    }
                    // Values from the reply are plaintext, so encrypted=false makes ValueHolder
                    // encrypt them before they are stored.
                    journals.add(new Journal(new Key(owner, key), new ValueHolder(value, encryptor, false)));
                }

                if (replace) {
                    ResolveAppStateVersionConflictCallback cb =
                            getAppStateCallback(ResolveAppStateVersionConflictCallback.class, apiPayload);

                    AppStateRestoreFailedException e = null;

                    // The apply step runs whether or not a callback is registered. A false return
                    // is reported to the callback as a restore failure.
                    if(!openHelper.removeJournalAndApplyAppState(journals)) {
                        e = ExceptionManager.newException(AppStateRestoreFailedException.class);
                    }

                    if (cb != null) {
                        // This handler always reports UseLocalVersion as the strategy, whatever
                        // the outcome of the apply.
                        cb.onResolveAppStateVersionConflict(owner,
                                                            VersionConflict.ResolutionStrategy.UseLocalVersion,
                                                            callbackContext,
                                                            e);
                    }
                } else {
                    BackupAppStateCallback cb = getAppStateCallback(BackupAppStateCallback.class, apiPayload);

                    AppStateBackupException e = null;

                    // A false return from the apply step becomes an AppStateBackupException, and
                    // the callback still runs.
                    if(!openHelper.removeJournalAndApplyAppState(journals)) {
                        e = ExceptionManager.newException(AppStateBackupException.class);
                    }

                    if (cb != null) {
                        cb.onBackupAppState(owner, callbackContext, e);
                    }
                }

            } catch (AppStateException e) {
                // If a Key or ValueHolder throws while the list is being built, the apply step is
                // not reached. The failure goes to the callback chosen by replace.
                if (replace) {
                    ResolveAppStateVersionConflictCallback cb =
                            getAppStateCallback(ResolveAppStateVersionConflictCallback.class, apiPayload);

                    if (cb != null) {
                        cb.onResolveAppStateVersionConflict(owner,
                                                            VersionConflict.ResolutionStrategy.UseLocalVersion,
                                                            callbackContext,
                                                            ExceptionManager.newException(AppStateRestoreFailedException.class));
                    }
                } else {
                    BackupAppStateCallback cb = getAppStateCallback(BackupAppStateCallback.class, apiPayload);

                    if (cb != null) {
                        cb.onBackupAppState(owner, callbackContext, ExceptionManager.newException(AppStateBackupException.class));
                    }
                }
            }

            // Backup is resumed after every response outcome, including failures caught above.
            backupManager.resumeBackup();
        } else {
            BackupAppStateCallback cb = getAppStateCallback(BackupAppStateCallback.class, apiPayload);

            if (cb != null) {
                cb.onBackupAppState(null, callbackContext, ExceptionManager.newException(AppStateBackupException.class));
            }
            backupManager.resumeBackup();
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        JSONObject json = apiPayload.getApiParams().getParams();
        CallbackContext callbackContext = apiPayload.getApiParams().getCallbackContext();

        if (json != null) {
            // Unlike handleResponse, the owner here is not trimmed. A missing owner gives "".
            String owner = json.optString("owner");
            // optBoolean without a default yields false when the flag is absent, so the backup
            // callback is chosen.
            boolean replace = json.optBoolean("replace");

            if (replace) {
                ResolveAppStateVersionConflictCallback cb =
                        getAppStateCallback(ResolveAppStateVersionConflictCallback.class, apiPayload);
                if (cb != null) {
                    ApiError error = apiPayload.getApiError();

                    if (error != null) {
                        // The API error's type and subtype are kept in the reported exception.
                        // Without an error, a plain exception of the same class is sent.
                        cb.onResolveAppStateVersionConflict(owner,
                                                            VersionConflict.ResolutionStrategy.UseLocalVersion,
                                                            callbackContext,
                                                            ExceptionManager.newException(error.getType(),
                                                                                          error.getSubtype(),
                                                                                          AppStateRestoreFailedException.class));
                    } else {
                        cb.onResolveAppStateVersionConflict( owner,
                                                             VersionConflict.ResolutionStrategy.UseLocalVersion,
                                                             callbackContext,
                                                             ExceptionManager.newException(AppStateRestoreFailedException.class));
                    }
                }
            } else {
                BackupAppStateCallback cb = getAppStateCallback(BackupAppStateCallback.class, apiPayload);

                if (cb != null) {
                    ApiError error = apiPayload.getApiError();

                    if (error != null) {
                        cb.onBackupAppState(owner,
                                            callbackContext,
                                            ExceptionManager.newException(error.getType(),
                                                                          error.getSubtype(),
                                                                          AppStateBackupException.class));
                    } else {
                        cb.onBackupAppState(owner,
                                            callbackContext,
                                            ExceptionManager.newException(AppStateBackupException.class));
                    }
                }
            }
        }

        // Backup is resumed even when the params are null and no callback is notified.
        backupManager.resumeBackup();
    }

     /**
      * A null owner becomes "", and any other value is trimmed.
      */
     private String getOwner(String owner) {
        return owner == null ? "" : owner.trim();
    }

    private <T extends Callback> T getAppStateCallback(Class<T> clazz, ApiPayload apiPayload) {
        T cb = callbackCenter.getCallbackByCargo(clazz, apiPayload.getApiParams().getCargo());
        if (cb == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        }
        return cb;
    }
}
