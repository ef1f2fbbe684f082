package galnofen.android.impl.module;

import galnofen.android.Callback;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.GalnofenServices;

/**
 * Module that keeps the services it was booted with.
 */
public abstract class BaseModule implements Module {

    protected GalnofenServices services;

    @Override
    public void boot(GalnofenInternal galnofen) {
        // Services stay null until boot runs, so getCallback must not be called earlier.
        services = galnofen.getGalnofenServices();
    }

    /**
     * @return a callback that tells the extra callback and, when there is none or when
     * alsoInvokeCallbackCenter is set, the default and system channels
     */
    public <T extends Callback> T getCallback(Class<T> clazz, T extraCallback, boolean alsoInvokeCallbackCenter) {
        // Only the default and system channels are ever used here.
        return services.getCallbackCenter().getCallbackOnDefaultAndSystemChannel(clazz, extraCallback, alsoInvokeCallbackCenter);
    }
}
