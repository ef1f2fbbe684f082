/*
 * Relays leave-community results from Java back to the native host. onLeaveCommunity serializes
 * both arguments to strings, then hands them, with this proxy's callback type ordinal and callback
 * id, either to the native method or to the UnityProxy that CallbackManager holds for this class,
 * chosen by Bridge.getPlatform().
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.LeaveCommunityCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class LeaveCommunityCallbackProxy extends CallbackProxy implements LeaveCommunityCallback {

	public LeaveCommunityCallbackProxy() {
		super();
	}

	/**
	 * nativeType is forwarded unchanged to CallbackProxy.
	 */
	public LeaveCommunityCallbackProxy(int nativeType) {
		super(nativeType);
	}

	@Override
	public void onLeaveCommunity(CallbackContext arg1, GalnofenException arg2) {
		LogUtil.v("ILeaveCommunityCallbackProxy::onLeaveCommunity");
		try {
			
			java.lang.String arg1json = SerializationHelper.serialize(arg1, java.lang.String.class);

			java.lang.String arg2json = SerializationHelper.serialize(arg2, java.lang.String.class);
			// Any other platform value sends nothing, and an exception from serializing or
			// delivering is logged and swallowed, so it never reaches whoever invoked the
			// callback.
			if (Bridge.getPlatform() == Bridge.Platform.CPP) {
				native_onLeaveCommunity(callbackType().toOrdinal(), callbackId(), arg1json, arg2json);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
				((UnityProxy)CallbackManager.getUnityProxy(LeaveCommunityCallbackProxy.class)).onLeaveCommunity(callbackType().toOrdinal(), callbackId(), arg1json, arg2json);
			}
		} catch (Exception e) {
			LogUtil.e("Call to native proxy failed", e);
		}	
	}

	private native static void native_onLeaveCommunity(int type, int cbid, java.lang.String arg1json, java.lang.String arg2json);

	public static interface UnityProxy {
		void onLeaveCommunity(int type, int cbid, java.lang.String arg1json, java.lang.String arg2json);
	}
}
