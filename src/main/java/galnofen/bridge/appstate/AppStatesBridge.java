/*
 * Static entry points for AppStates that need no handle. The default app state is serialized
 * straight to a String and gives null on failure, while getAppState wraps either its result or any
 * thrown exception through the bridge-result helpers.
 */
package galnofen.bridge.appstate;

import galnofen.android.appstate.AppStates;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class AppStatesBridge {

    public static String getDefaultAppState___AppState()
    {
        String result = null;
        try {
            result = SerializationHelper.serialize(AppStates.getDefaultAppState(), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String getAppState___AppState_String(String keyspace)
    {
        String result = null;
        try {
            result = SerializationHelper.serializeAsBridgeResult(AppStates.getAppState(keyspace));
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }
}
