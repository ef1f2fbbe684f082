/*
 * Forwards link-identity results back to the native host. onLinkIdentity turns the context and
 * exception into strings, then passes them with this proxy's callbackType ordinal and callbackId
 * to native_onLinkIdentity on the CPP platform, or on Unity to the UnityProxy that CallbackManager
 * holds for this class.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.LinkIdentityCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class LinkIdentityCallbackProxy extends CallbackProxy implements LinkIdentityCallback {

	public LinkIdentityCallbackProxy() {
		super();
	}

	public LinkIdentityCallbackProxy(int nativeType) {
		super(nativeType);
	}

	@Override
	public void onLinkIdentity(CallbackContext arg1, GalnofenException arg2) {
		LogUtil.v("ILinkIdentityCallbackProxy::onLinkIdentity");
		try {
			
			java.lang.String arg1json = SerializationHelper.serialize(arg1, java.lang.String.class);

			java.lang.String arg2json = SerializationHelper.serialize(arg2, java.lang.String.class);
			// Both arguments are serialized before the platform check, so a serialization failure
			// means neither target is called; a platform other than CPP or UNITY gets nothing, and
			// any exception stops in the catch below.
			if (Bridge.getPlatform() == Bridge.Platform.CPP) {
				native_onLinkIdentity(callbackType().toOrdinal(), callbackId(), arg1json, arg2json);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
				((UnityProxy)CallbackManager.getUnityProxy(LinkIdentityCallbackProxy.class)).onLinkIdentity(callbackType().toOrdinal(), callbackId(), arg1json, arg2json);
			}
		} catch (Exception e) {
			LogUtil.e("Call to native proxy failed", e);
		}	
	}

	private native static void native_onLinkIdentity(int type, int cbid, java.lang.String arg1json, java.lang.String arg2json);

	public static interface UnityProxy {
		void onLinkIdentity(int type, int cbid, java.lang.String arg1json, java.lang.String arg2json);
	}
}
