/*
 * Exposes key-value app state grouped by an owner string. Each call checks its arguments, then
 * hands off to the plugin registered under "appstate" in the plugin manager. boot must run first:
 * it keeps the GalnofenInternal that every plugin and callback lookup uses, and it registers the
 * app-state error codes with their exception classes. get, set, unset, getKeys, containsKey and
 * save throw on failure. backup and restore instead send an AppStateException from checking or
 * from the plugin to a callback.
 */
package galnofen.android.impl.modules;

import java.util.Iterator;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.appstate.AppStateBackupException;
import galnofen.android.appstate.AppStateConflictException;
import galnofen.android.appstate.AppStateConstraintException;
import galnofen.android.appstate.AppStateException;
import galnofen.android.appstate.AppStateMisMatchedChecksumException;
import galnofen.android.appstate.AppStateRestoreFailedException;
import galnofen.android.appstate.AppStateRestoreInProgressException;
import galnofen.android.appstate.AppStateSaveFailedException;
import galnofen.android.appstate.AppStateTimeoutException;
import galnofen.android.appstate.BackupAppStateCallback;
import galnofen.android.appstate.RestoreAppStateCallback;
import galnofen.android.appstate.UnknownAppStateException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.ModuleNotFoundException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.PluginException;
import galnofen.android.impl.module.BaseModule;
import galnofen.android.impl.plugins.AppstatePlugin;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.validation.Validation;

public class AppStateModule extends BaseModule {

    /**
     * Plugin manager key used by every operation; the plugin found there is cast to
     * AppstatePlugin, so a plugin of another type under this key fails with ClassCastException.
     */
    private static final String KEY_APPSTATE = "appstate";
    private final static Logger log = new Logger(AppStateModule.class);
    private GalnofenInternal galnofenInternal;

    /**
     * Typed with AppStateException so its checks fail with that type, which is what the catch
     * blocks in backup and restore rely on.
     */
    private final Validation<AppStateException> validation = new Validation<AppStateException>(AppStateException.class);

    @Override
    public void boot(GalnofenInternal galnofen) {
        // Only place galnofenInternal is assigned; every instance method below dereferences it, so
        // calling one before boot ends in a NullPointerException.
        galnofenInternal = galnofen;

        // Each register call pairs an error code with a default message and the exception class
        // that ExceptionManager associates with that code.
        ExceptionManager.register("UNKNOWN_ENTITY.UNKNOWN_APPSTATE", "Unknown app state found for given app, family or owner.", UnknownAppStateException.class);
        ExceptionManager.register("APPSTATES_ERROR.MISMATCHED_CHECKSUM", "Checksum mismatched.", AppStateMisMatchedChecksumException.class);
        ExceptionManager.register("APPSTATES_ERROR.TOO_LARGE", "App state exceeds configured max count or length.", AppStateConstraintException.class);
        ExceptionManager.register("APPSTATES_ERROR.RESTORE_FAIL", "Restore fail.", AppStateRestoreFailedException.class);
        ExceptionManager.register("APPSTATES_ERROR.BACKUP_FAIL", "Backup fail.", AppStateBackupException.class);
        ExceptionManager.register("APPSTATES_ERROR.SAVE_FAIL", "Save fail.", AppStateSaveFailedException.class);
        ExceptionManager.register("APPSTATES_ERROR.RESTORE_IN_PROGRESS", "AppState restore in progress.", AppStateRestoreInProgressException.class);
        ExceptionManager.register("APPSTATES_ERROR.LOCK_FAIL", "Unable to lock for reading / writing.", AppStateTimeoutException.class);
        ExceptionManager.register("APPSTATES_ERROR.CONFLICT", "App state conflict is found.", AppStateConflictException.class);
    }

	/**
	 * return this module
	 * @throws ModuleNotFoundException 
	 */
    public static AppStateModule getModule() throws ModuleNotFoundException {
		try {
			// The lookup is generic over the class; if the registered module cannot be cast to
			// AppStateModule, the ClassCastException is rethrown wrapped as
			// ModuleNotFoundException.
			return GalnofenInternal.getInstance().getModule(AppStateModule.class);
		}
		catch( ClassCastException ex ) {
			throw ExceptionManager.wrapException(ModuleNotFoundException.class, ex);
		}
    }

    public String get( String owner, String name) throws GalnofenException {
		// An empty owner or name is rejected before the plugin is looked up; "keyspace" and "key"
		// are the argument names given to each check.
		validation.assertVariableNotEmptyOrThrow(owner, "keyspace");
        validation.assertVariableNotEmptyOrThrow(name, "key");

        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);

        return appstatePlugin.getState(owner, name);
    }

    public void set( String owner, String name, String value) throws GalnofenException {
		validation.assertVariableNotEmptyOrThrow(owner, "keyspace");
        validation.assertVariableNotEmptyOrThrow(name, "key");
        validation.assertVariableNotEmptyOrThrow(value, "value");
		// set, unset and containsKey also reject reserved namespaces for both owner and name,
		// while get, getKeys and save only check for empty values.
		validation.assertStringNotReservedNamespace(owner);
        validation.assertStringNotReservedNamespace(name);


        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);

        appstatePlugin.setState(owner, name, value);
    }

    public void unset( String owner, String name) throws GalnofenException {
		validation.assertVariableNotEmptyOrThrow(owner, "keyspace");
        validation.assertVariableNotEmptyOrThrow(name, "key");
		validation.assertStringNotReservedNamespace(owner);
        validation.assertStringNotReservedNamespace(name);

        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);

        appstatePlugin.removeState(owner, name);
    }

    public Iterator<String> getKeys( String owner) throws GalnofenException {
		validation.assertVariableNotEmptyOrThrow(owner, "keyspace");

        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);

        // Returns the plugin's iterator of names for this owner unchanged.
        return appstatePlugin.getNames(owner);
    }

    public boolean containsKey( String owner, String name) throws GalnofenException {
		validation.assertVariableNotEmptyOrThrow(owner, "keyspace");
        validation.assertVariableNotEmptyOrThrow(name, "key");
		validation.assertStringNotReservedNamespace(owner);
        validation.assertStringNotReservedNamespace(name);

        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);

        return appstatePlugin.containsName(owner, name);

    }

    public void save( String owner)
            throws GalnofenException {

        validation.assertVariableNotEmptyOrThrow(owner, "keyspace");

        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);

        // Only owner is checked here; failures from the plugin's saveChanges reach the caller as
        // GalnofenException.
        appstatePlugin.saveChanges(owner);

    }

    public void backup( String owner, BackupAppStateCallback appStateBackupCallback,
					   CallbackContext callbackContext, boolean alsoInvokeCallbackCenter) throws PluginException {

		// Checks, lookup and the plugin call all sit inside the try, so an AppStateException from
		// any of them goes to the callback instead of being thrown; the method itself declares
		// only PluginException.
		try {
	        validation.assertVariableNotEmptyOrThrow(owner, "keyspace");
            validation.assertStringNotReservedNamespace(owner);
	        AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);
	        appstatePlugin.backup(owner, appStateBackupCallback, callbackContext, alsoInvokeCallbackCenter);

		} catch( AppStateException ex ) {
			// The callback is resolved through getCallback with the same flag the plugin received,
			// and the failure is wrapped in a new AppStateException with ex as its cause.
			final BackupAppStateCallback cb = getCallback(BackupAppStateCallback.class, appStateBackupCallback, alsoInvokeCallbackCenter);
			cb.onBackupAppState(owner, callbackContext, ExceptionManager.newException(AppStateException.class, ex));
		}
    }

    public void restore( String owner, RestoreAppStateCallback appStateRestoreCallback,
					   CallbackContext callbackContext, boolean alsoInvokeCallbackCenter) throws PluginException {
		
		try {
	        validation.assertVariableNotEmptyOrThrow(owner, "keyspace");
            validation.assertStringNotReservedNamespace(owner);

            AppstatePlugin appstatePlugin = (AppstatePlugin) galnofenInternal.getPluginManager().getPlugin(KEY_APPSTATE);
	        appstatePlugin.restore(owner, appStateRestoreCallback, callbackContext, alsoInvokeCallbackCenter);

		} catch( AppStateException ex ) {
			final RestoreAppStateCallback cb = getCallback(RestoreAppStateCallback.class, appStateRestoreCallback, alsoInvokeCallbackCenter);
			// Mirrors backup on failure, with null passed as the second callback argument.
			cb.onRestoreAppState(owner, null, callbackContext, ExceptionManager.newException(AppStateException.class, ex));			
		}
    }

    /** {@inheritDoc} */
    @Override
    public <T extends Callback> T getCallback(Class<T> clazz, T extraCallback,
                                       boolean alsoInvokeCallbackCenter) {
        // Delegates to the callback center, asking for a callback of clazz on the default and
        // system channels together with extraCallback.
        return galnofenInternal.getGalnofenServices().getCallbackCenter()
                .getCallbackOnDefaultAndSystemChannel(clazz, extraCallback, alsoInvokeCallbackCenter);
    }
}
