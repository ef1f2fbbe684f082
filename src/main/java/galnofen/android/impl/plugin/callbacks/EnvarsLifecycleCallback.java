package galnofen.android.impl.plugin.callbacks;

import galnofen.android.Callback;

/**
 * Told on the system channel when the plugins' envars are loaded at boot or updated later.
 */
public interface EnvarsLifecycleCallback extends Callback {

    /**
     * Handlers should read getEnvars again; the envars object is replaced, not changed.
     */
    void onEnvarsLoad();

    void onEnvarsUpdate();
}
