package galnofen.android.impl.plugin.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plugin that the plugin manager creates under its key.
 */
public interface Plugin {

    /**
     * Run at most once per key, by PluginManager.getPlugin, at preload or on first use.
     */
    void init();

    /**
     * @return the envars that apply until the API server gives others, or null for none
     */
    JSONObject getDefaultEnvars() throws JSONException;
}
