/*
 * Callback interface that receives the result of resolving an app-state version conflict: the
 * keyspace, the strategy used, a context and an exception.
 */
package galnofen.android.appstate;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

public interface ResolveAppStateVersionConflictCallback extends Callback {

	void onResolveAppStateVersionConflict(String keyspace, VersionConflict.ResolutionStrategy strategy, CallbackContext context, GalnofenException e);
}
