package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.ChangeCommunityManagerCallback;
import galnofen.android.membership.Community;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

/**
 * The proxy class for ChangeCommunityManagerCallback.  This class will be used to make the connection between Community and the corresponding native class delegate.
 * The proxy will be sent across during bridge calls and casted back to the native proxy class and a proxy will be created on the Community side, allowing
 * callback based functions in an ChangeCommunityManagerCommand.
 */
public class ChangeCommunityManagerCallbackProxy extends CallbackProxy implements ChangeCommunityManagerCallback {
    /**
     * No-argument constructor; the callback id then comes only from whatever CallbackProxy sets by
     * default.
     */
    public ChangeCommunityManagerCallbackProxy() {
    }

    /**
     * Binds this proxy to the id the native side registered so results reach the right delegate.
     */
    public ChangeCommunityManagerCallbackProxy(int callbackId) {
        super(callbackId);
    }

    /**
     * See {@link ChangeCommunityManagerCallback#onChangeCommunityManager(Community, CallbackContext, GalnofenException)}
     */
    @Override
    public void onChangeCommunityManager(final Community community, final CallbackContext callbackContext, final GalnofenException exception) {
        LogUtil.v("IChangeCommunityManagerCallbackProxy::onChangeCommunityManager");
        try {
            // The community, context and exception are each serialized to a string; any of them
            // may be null, for example the community when an exception is reported.
            final String communityJson = SerializationHelper.serialize(community, String.class);
            final String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            final String exceptionJson = SerializationHelper.serialize(exception, String.class);

            // Only CPP and UNITY are dispatched; on any other platform the result is logged and
            // dropped.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onChangeCommunityManager(callbackType().toOrdinal(), callbackId(), communityJson, callbackContextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                ((UnityProxy) CallbackManager.getUnityProxy(ChangeCommunityManagerCallbackProxy.class)).onChangeCommunityManager(callbackType().toOrdinal(), callbackId(), communityJson, callbackContextJson, exceptionJson);
            }
        } catch (Exception e) {
            // Failures are swallowed so they never propagate into the caller of the callback.
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * Native CPP entry point; the argument order must match the native declaration.
     */
    private static native void native_onChangeCommunityManager(final int proxyType, final int proxyId, final String communityJson, final String callbackContextJson, final String exceptionJson);

    /**
     * Unity-side receiver, resolved through CallbackManager by this proxy class.
     */
    public interface UnityProxy {
        void onChangeCommunityManager(final int proxyType, final int proxyId, final String communityJson, final String callbackContextJson, final String exceptionJson);
    }
}
