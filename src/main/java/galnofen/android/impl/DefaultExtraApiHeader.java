/*
 * Builds the extra JSON header object with a "via" entry holding the library name, the SDK version
 * and a platform string. Any failure is logged and an empty object is returned instead.
 */
package galnofen.android.impl;

import galnofen.android.GalnofenClient;
import galnofen.android.impl.api.ExtraApiHeader;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.LogUtil;

import org.json.JSONObject;

/**
 * Returns header to be attached to all api calls
 *
 */
public class DefaultExtraApiHeader implements ExtraApiHeader {

	@Override
	public JSONObject getExtraApiHeader() {
	    JSONObject params = null;
		try {
			String extraApiJsonString = "{\"via\": {\"name\": \"%s\", \"ver\": \"%s\", \"platform\": \"%s/%s/%s\"}}";
            // Defaults to "c++" and switches to "Unity" only when the bridge reports the Unity
            // platform.
            String library = "c++";
            if(Bridge.getPlatform() == Bridge.Platform.UNITY){
                library = "Unity";
            }
			// The library name fills both the name slot and the first platform segment. For
			// example, Unity on an emulator gives the platform "Unity/Release/Simulator".
			extraApiJsonString = String.format(extraApiJsonString, library, GalnofenClient.SDK_VERSION, library, "Release", Bridge.isEmulator() ? "Simulator" : "Device");
			LogUtil.d("Extra api params: " + extraApiJsonString);
			params = new JSONObject(extraApiJsonString);
		} catch (Exception ex) {
			LogUtil.e("Error getting api params.", ex);
			params = new JSONObject();
		}
		return params;
	}

}
