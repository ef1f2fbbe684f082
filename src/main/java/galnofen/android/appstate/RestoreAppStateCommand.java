/*
 * Starts a restore of saved app state for one keyspace by passing the keyspace and this command's
 * callback settings to AppStateModule. execute() validates the command first, then requires the
 * SDK to be ready and the application to be authorized, and only then marks the command executed.
 * Any Exception is logged and reported to the callback with a null state, while other Throwables
 * are only logged. The overridden setters return this command, so settings can be chained before
 * execute().
 */
package galnofen.android.appstate;

import galnofen.android.AccessDeniedException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.AppStateModule;
import galnofen.android.impl.util.Logger;

public class RestoreAppStateCommand extends
		Command<RestoreAppStateCommand, RestoreAppStateCallback, Void> {

	private final static Logger LOGGER = new Logger(RestoreAppStateCommand.class);
	private final String keyspace;

	RestoreAppStateCommand(GalnofenInternal galnofen, String keyspace) {
		super(galnofen, RestoreAppStateCallback.class);
		this.keyspace = keyspace;
	}

	public String getKeyspace() {
		return this.keyspace;
	}

	@Override
	public RestoreAppStateCommand setCallback(
			RestoreAppStateCallback callback) {
		super.setCallback(callback);
		return this;
	}

	@Override
	public RestoreAppStateCallback getCallback() {
		return super.getCallback();
	}

	@Override
	public RestoreAppStateCommand setInvokeAllCallbacks(
			boolean invokeAllCallbacks) {
		return super.setInvokeAllCallbacks(invokeAllCallbacks);
	}

	@Override
	public boolean isInvokeAllCallbacks() {
		return super.isInvokeAllCallbacks();
	}

	@Override
	public Void execute() {
		try {
			validate();
			// A failed readiness or authorization check throws before executed() runs, so a
			// rejected command is never marked executed.
			if (!GalnofenInternal.isReady()
					|| !galnofen.getGalnofenContext()
							.isApplicationAuthorized()) {
				throw ExceptionManager
						.newException(AccessDeniedException.class);
			}
			this.executed();
			AppStateModule.getModule().restore(keyspace, this.callback,
					this.callbackContext, this.invokeAllCallbacks);
		} catch (Exception ex) {
			LOGGER.w(ex);
			// The callback receives a null state and the cause wrapped as a GalnofenException, so
			// callers always get one answer even on failure.
			getInferredCallback()
					.onRestoreAppState(
							keyspace,
							null,
							getCallbackContext(),
							ExceptionManager.newException(
									GalnofenException.class, ex));
		} catch (Throwable t) {
			LOGGER.e(t);
		}
		// The result type is Void and the outcome arrives only through the callback, so execute()
		// returns null on every path.
		return null;
	}

}
