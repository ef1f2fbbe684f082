package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.ChangeCurrentMemberCallback;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

/**
 * The proxy class for ChangeCurrentMemberCallback.  This class will be used to make the connection between Communities and the corresponding native class delegate.
 * The proxy will be sent across during bridge calls and casted back to the native proxy class and a proxy will be created on the Communities side, allowing
 * callback based functions in an ChangeCurrentMemberCommand.
 */
public class ChangeCurrentMemberCallbackProxy extends CallbackProxy implements ChangeCurrentMemberCallback {
    /**
     * No-argument constructor; the callback id then comes only from whatever CallbackProxy sets by
     * default.
     */
    public ChangeCurrentMemberCallbackProxy() {
    }

    /**
     * Binds this proxy to the native callback id used for routing.
     */
    public ChangeCurrentMemberCallbackProxy(int callbackId) {
        super(callbackId);
    }

    /**
     * See {@link ChangeCurrentMemberCallback#onChangeCurrentMember(Member, CallbackContext, GalnofenException)}
     */
    @Override
    public void onChangeCurrentMember(final Member member, final CallbackContext callbackContext, final GalnofenException exception) {
        LogUtil.v("IChangeCurrentMemberCallbackProxy::onChangeCurrentMember");
        try {
            // The member may be null; it is serialized along with the context and exception.
            final String memberJson = SerializationHelper.serialize(member, String.class);
            final String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            final String exceptionJson = SerializationHelper.serialize(exception, String.class);

            // Only CPP and UNITY are dispatched; on any other platform the callback is logged and
            // dropped.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onChangeCurrentMember(callbackType().toOrdinal(), callbackId(), memberJson, callbackContextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                ((UnityProxy) CallbackManager.getUnityProxy(ChangeCurrentMemberCallbackProxy.class)).onChangeCurrentMember(callbackType().toOrdinal(), callbackId(), memberJson, callbackContextJson, exceptionJson);
            }
        } catch (Exception e) {
            // Failures are swallowed so they never propagate into the caller of the callback.
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * Native CPP entry point; the argument order must match the native declaration.
     */
    private static native void native_onChangeCurrentMember(final int proxyType, final int proxyId, final String memberJson, final String callbackContextJson, final String exceptionJson);

    /**
     * Unity-side receiver, resolved through CallbackManager by this proxy class.
     */
    public interface UnityProxy {
        void onChangeCurrentMember(final int proxyType, final int proxyId, final String memberJson, final String callbackContextJson, final String exceptionJson);
    }
}
