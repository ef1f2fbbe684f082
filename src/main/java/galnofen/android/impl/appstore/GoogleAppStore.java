/*
 * Holds the plugin manager it is given, as the Google Play app store; it adds no methods of its
 * own.
 */
package galnofen.android.impl.appstore;

import galnofen.android.impl.app.AbstractAppStore;
import galnofen.android.impl.plugin.PluginManager;

/**
 * The Google Play store.
 */
public class GoogleAppStore extends AbstractAppStore {

    private final PluginManager pluginManager;

    public GoogleAppStore(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }
}
