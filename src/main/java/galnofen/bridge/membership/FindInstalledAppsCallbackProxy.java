/*
 * Sends a find-installed-apps result from Java across to a native C++ or Unity caller.
 * onFindInstalledApps turns the list of App objects, the command, the callback context and the
 * exception into JSON strings. It passes them, along with the callback type ordinal and callback
 * id, either to the JNI method or to the UnityProxy registered for this class, as chosen by
 * Bridge.getPlatform(). No value is returned, and any failure is only logged.
 */
package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.App;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.FindInstalledAppsCallback;
import galnofen.android.membership.FindInstalledAppsCommand;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindInstalledAppsCallbackProxy extends CallbackProxy implements FindInstalledAppsCallback  {

    public FindInstalledAppsCallbackProxy() {

    }

    public FindInstalledAppsCallbackProxy(int id) {
        super(id);
    }

    // FindInstalledAppsCallback

	@Override
    public void onFindInstalledApps(ArrayList<App> result, FindInstalledAppsCommand findInstalledAppsCommand, CallbackContext callbackContext, GalnofenException exception) {

		LogUtil.v("IFindInstalledAppsCallbackProxy::onFindInstalledApps");
		
		// All four serializations run before dispatch, so if one throws, nothing is sent to either
		// target.
		try {
	                // serialize parameters to json
	                String resultJson = SerializationHelper.serialize(result, String.class);
	                String findInstalledAppsCommandJson = SerializationHelper.serialize(findInstalledAppsCommand, String.class);
	                String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
	                String exceptionJson = SerializationHelper.serialize(exception, String.class);
	                
	                // Only the CPP and UNITY platforms get a call; on any other platform the
	                // serialized strings are discarded without an error.
	                if (Bridge.getPlatform() == Bridge.Platform.CPP) {
	                    // call native proxy
	                    native_onFindInstalledApps(callbackType().toOrdinal(), callbackId(), resultJson, findInstalledAppsCommandJson, callbackContextJson, exceptionJson);

	                } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
	                    // call unity proxy
	                    ((UnityProxy) CallbackManager.getUnityProxy(FindInstalledAppsCallbackProxy.class)).onFindInstalledApps(callbackType().toOrdinal(), callbackId(), resultJson, findInstalledAppsCommandJson, callbackContextJson, exceptionJson);
	                }
      		} catch (Exception e) {

      			// The exception is swallowed here rather than returned to the code that invoked
      			// the callback. A broken serialization, native call or UnityProxy cast shows up
      			// only in this log.
      			LogUtil.e("Call to native proxy failed", e);
      		}
	}

	/**
	 * Defined in native code via JNI; these six parameters, in this order, are what that
	 * implementation must accept.
	 */
	private static native void native_onFindInstalledApps(int callbackType, int callbackId, String result, String findInstalledAppsCommand, String callbackContext, String exception);

	/**
	 * The Unity side supplies this implementation, which CallbackManager returns for this proxy
	 * class; it mirrors the native method's six arguments.
	 */
	public static interface UnityProxy {
        public void onFindInstalledApps(int callbackType, int callbackId, String result, String findInstalledAppsCommand, String callbackContext, String exception);
    }

}
