package galnofen.android.impl.plugin;

import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.interfaces.SystemPlugin;
import galnofen.android.impl.util.Logger;

/**
 * Creates the plugins of galnofen.android.impl.plugins under their keys ("appstate" is
 * AppstatePlugin), puts each on the system channel and gives it its envars.
 */
public class PluginManager {

    private static final Logger LOGGER = new Logger(PluginManager.class);
    private static final String PLUGIN_PACKAGE = "galnofen.android.impl.plugins.";
    /**
     * This order is the order of creation and preload, which the linked maps keep. A key becomes
     * its class name by capitalizing only the first letter, e.g. "customersupport" gives
     * CustomersupportPlugin.
     */
    private static final String[] PLUGIN_KEYS = {"bridge", "appstate", "membership", "customersupport", "facebookad"};

    private final GalnofenInternal internal;
    private final Map<String, BasePlugin> plugins = new LinkedHashMap<String, BasePlugin>();
    /**
     * Keys whose init has started; read and written only under getPlugin's lock.
     */
    private final Map<String, Boolean> initialized = new LinkedHashMap<String, Boolean>();

    public PluginManager(GalnofenInternal galnofen) {
        this.internal = galnofen;
    }

    /**
     * Creates every plugin whose class is in the build, with its default envars.
     */
    public void createPlugins() {
        for (String key : PLUGIN_KEYS) {
            String className = PLUGIN_PACKAGE + Character.toUpperCase(key.charAt(0)) + key.substring(1) + "Plugin";
            try {
                // Needs a public no-argument constructor; an abstract class, or one that does not
                // extend BasePlugin, lands in the general catch.
                BasePlugin plugin = (BasePlugin) Class.forName(className).newInstance();
                plugin.attach(internal);
                JSONObject envars = plugin.getDefaultEnvars();
                plugin.setEnvars(envars != null ? envars : new JSONObject());
                // Registered before any init runs, so lifecycle events reach plugins that are not
                // yet initialized.
                internal.getGalnofenServices().getCallbackCenter().addCallbackToSystemChannel(plugin);
                // Only a plugin that got this far is kept; after any failure above, the key is
                // absent and getPlugin returns null for it.
                plugins.put(key, plugin);
            } catch (ClassNotFoundException e) {
                LOGGER.d("Plugin not in this build: " + key);
            } catch (Exception e) {
                LOGGER.e("Plugin " + key + " failed to load", e);
            }
        }
    }

    /**
     * Overlays a plugin's envars with the given values, key by key.
     */
    public void overlayEnvars(String key, JSONObject values) throws Exception {
        BasePlugin plugin = plugins.get(key);
        // An unknown key or null values changes nothing.
        if (plugin != null && values != null) {
            // A copy through its JSON text, so a reader holding the old object never sees it half
            // updated. Given values win; keys absent from values stay.
            JSONObject envars = new JSONObject(plugin.getEnvars().toString());
            Iterator<String> names = values.keys();
            while (names.hasNext()) {
                String name = names.next();
                envars.put(name, values.get(name));
            }
            plugin.setEnvars(envars);
        }
    }

    /**
     * Initializes the plugins marked for preload: the SDK's own system plugins only, or all.
     */
    public void preload(boolean systemPluginsOnly) {
        for (Map.Entry<String, BasePlugin> entry : plugins.entrySet()) {
            Plugin annotation = entry.getValue().getClass().getAnnotation(Plugin.class);
            // Only classes with @Plugin(preload = true); with systemPluginsOnly, only those that
            // also implement SystemPlugin.
            if (annotation != null && annotation.preload() && (!systemPluginsOnly || entry.getValue() instanceof SystemPlugin)) {
                getPlugin(entry.getKey());
            }
        }
    }

    /**
     * @return the plugin under this key, initialized on first use, or null
     */
    public synchronized Object getPlugin(String key) {
        BasePlugin plugin = plugins.get(key);
        if (plugin != null && !initialized.containsKey(key)) {
            // Marked before init runs, so a failing init is not retried, and a call back into
            // getPlugin from init does not run it twice.
            initialized.put(key, true);
            ((galnofen.android.impl.plugin.interfaces.Plugin) plugin).init();
        }
        return plugin;
    }

    public Collection<BasePlugin> getPlugins() {
        return plugins.values();
    }
}
