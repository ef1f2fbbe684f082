package galnofen.android.impl.module;

import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;

/**
 * Loads each module once and finds it again by its class.
 */
public class ModuleManager {

    private static final Logger LOGGER = new Logger(ModuleManager.class);

    private final ConcurrentHashMap<Class<?>, Module> modules = new ConcurrentHashMap<Class<?>, Module>();

    /**
     * Creates and boots the module unless it is loaded already; a failure is logged.
     */
    public synchronized <T extends Module> void loadModule(Class<T> clazz, GalnofenInternal galnofen) {
        // The method is synchronized so two threads cannot both create and boot the same module.
        if (modules.containsKey(clazz)) {
            return;
        }
        try {
            // The module class needs an accessible no-argument constructor.
            T module = clazz.newInstance();
            // Stored before boot, so a nested loadModule of the same class returns instead of
            // booting it twice.
            modules.put(clazz, module);
            module.boot(galnofen);
        } catch (Exception e) {
            // A module whose creation or boot throws is removed, so getModule gives null and a
            // later load tries again.
            modules.remove(clazz);
            LOGGER.e("Module " + clazz.getSimpleName() + " failed to load", e);
        }
    }

    /**
     * @return the loaded module, or null
     */
    public <T extends Module> T getModule(Class<T> clazz) {
        return clazz.cast(modules.get(clazz));
    }
}
