/*
 * Resolves an app-state version conflict by applying a chosen strategy to a VersionConflict. The
 * command is built with the conflict, keyspace and strategy, and the caller can set the callback
 * and the invoke-all flag fluently. Then execute validates the command, marks it executed and
 * hands off to the conflict: the server version is restored and the local version replaces. An
 * Exception is logged as a warning and reported through the inferred callback, wrapped as a
 * GalnofenException. Any other Throwable is only logged.
 */
package galnofen.android.appstate;

import galnofen.android.GalnofenException;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;

public class ResolveAppStateVersionConflictCommand extends Command<ResolveAppStateVersionConflictCommand, ResolveAppStateVersionConflictCallback, Void> {
    private static final Logger LOGGER = new Logger(ResolveAppStateVersionConflictCommand.class);
    private final VersionConflict conflict;
    private final String keyspace;
    private final VersionConflict.ResolutionStrategy strategy;

    /**
     * Package-private, so only code in this package creates the command; the keyspace and strategy
     * are echoed back to the callback on failure.
     */
    ResolveAppStateVersionConflictCommand(GalnofenInternal galnofen, VersionConflict conflict, String keyspace, VersionConflict.ResolutionStrategy strategy) {
        super(galnofen, ResolveAppStateVersionConflictCallback.class);
        this.conflict = conflict;
        this.strategy = strategy;
        this.keyspace = keyspace;
    }

    public String getKeyspace() {
        return this.keyspace;
    }

    public VersionConflict getConflict() {
        return this.conflict;
    }

    public VersionConflict.ResolutionStrategy getStrategy() {
        return this.strategy;
    }

    @Override
    public ResolveAppStateVersionConflictCommand setCallback(ResolveAppStateVersionConflictCallback callback) {
        super.setCallback(callback);
        return this;
    }

    @Override
    public ResolveAppStateVersionConflictCallback getCallback() {
        return super.getCallback();
    }

    @Override
    public ResolveAppStateVersionConflictCommand setInvokeAllCallbacks(boolean invokeAllCallbacks) {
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
            // This runs before delegating, so the command counts as executed even if doRestore or
            // doReplace throws afterwards.
            executed();
            // A null strategy makes the switch throw NullPointerException, which the Exception
            // branch reports to the callback. Any other unmatched value does nothing.
            switch (strategy) {
                case UseServerVersion:
                    conflict.doRestore(callbackContext, callback, invokeAllCallbacks);
                    break;
                case UseLocalVersion:
                    conflict.doReplace(callbackContext, callback, invokeAllCallbacks);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onResolveAppStateVersionConflict(keyspace, strategy, getCallbackContext(),
                    ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}
