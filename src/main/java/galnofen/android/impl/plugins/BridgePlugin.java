/*
 * Preloaded system plugin whose only work is calling Bridge.init when it is initialized; it
 * supplies no default envars, returning null instead.
 */
package galnofen.android.impl.plugins;

import galnofen.android.impl.plugin.BaseSystemPlugin;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.interfaces.SystemPlugin;
import galnofen.bridgehelper.Bridge;

import org.json.JSONException;
import org.json.JSONObject;

@Plugin(preload = true, version = "1.0")
public class BridgePlugin extends BaseSystemPlugin implements galnofen.android.impl.plugin.interfaces.Plugin,
		SystemPlugin {
	@Override
	public void init() {
		Bridge.init();
	}

	@Override
	public JSONObject getDefaultEnvars() throws JSONException {
		return null;
	}
}
