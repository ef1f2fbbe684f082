package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.AddCommunityMembersCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

/**
 * The proxy class for AddCommunityMembersCallback.  This class will be used to make the connection between Community and the corresponding native class delegate.
 * The proxy will be sent across during bridge calls and casted back to the native proxy class and a proxy will be created on the Community side, allowing
 * callback based functions in an AddCommunityMembersCommand.
 */
public class AddCommunityMembersCallbackProxy extends CallbackProxy implements AddCommunityMembersCallback {
    /**
     * No-argument constructor; the callback id then comes only from whatever CallbackProxy sets by
     * default.
     */
    public AddCommunityMembersCallbackProxy() {
    }

    /**
     * Binds this proxy to the id the native side registered, so replies can be routed back to it.
     */
    public AddCommunityMembersCallbackProxy(int callbackId) {
        super(callbackId);
    }

    /**
     * See {@link AddCommunityMembersCallback#onAddCommunityMembers(CallbackContext, GalnofenException)}
     */
    @Override
    public void onAddCommunityMembers(final CallbackContext callbackContext, final GalnofenException exception) {
        LogUtil.v("IAddCommunityMembersCallbackProxy::onAddCommunityMembers");
        try {
            // Both arguments cross the bridge as strings; a null context or exception is still
            // passed through the serializer.
            final String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            final String exceptionJson = SerializationHelper.serialize(exception, String.class);

            // Only CPP and UNITY are dispatched; on any other platform the callback is logged and
            // dropped.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                // The callback type ordinal and id let the native side find the original delegate.
                native_onAddCommunityMembers(callbackType().toOrdinal(), callbackId(), callbackContextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                ((UnityProxy) CallbackManager.getUnityProxy(AddCommunityMembersCallbackProxy.class)).onAddCommunityMembers(callbackType().toOrdinal(), callbackId(), callbackContextJson, exceptionJson);
            }
        } catch (Exception e) {
            // Serialization or dispatch failures are swallowed here so they never propagate into
            // the caller of the callback.
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * Implemented in native code for the CPP platform; the parameter order must match the native
     * declaration.
     */
    private static native void native_onAddCommunityMembers(final int proxyType, final int proxyId, final String callbackContextJson, final String exceptionJson);

    /**
     * Implemented by the Unity side and looked up through CallbackManager by this proxy class.
     */
    public interface UnityProxy {
        void onAddCommunityMembers(final int proxyType, final int proxyId, final String callbackContextJson, final String exceptionJson);
    }
}
