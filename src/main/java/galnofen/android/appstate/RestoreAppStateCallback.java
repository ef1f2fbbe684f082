/*
 * Callback interface that reports restoring app state for a keyspace, with a conflict object,
 * context and exception.
 */
package galnofen.android.appstate;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

public interface RestoreAppStateCallback extends Callback {

	void onRestoreAppState(String keyspace, VersionConflict conflict, CallbackContext context, GalnofenException e);
}
