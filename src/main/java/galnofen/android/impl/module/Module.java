package galnofen.android.impl.module;

import galnofen.android.impl.GalnofenInternal;

/**
 * A part of the SDK that boot loads once.
 */
public interface Module {

    /**
     * ModuleManager calls this once per class, right after creating the module.
     */
    void boot(GalnofenInternal galnofen);
}
