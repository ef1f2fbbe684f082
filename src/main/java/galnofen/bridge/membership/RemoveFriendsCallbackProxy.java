/*
 * Forwards the RemoveFriends callback to the host layer. The context and the exception are turned
 * into JSON strings, then sent either through the static native method for CPP or through the
 * UnityProxy registered with CallbackManager for UNITY. When the platform is neither, nothing is
 * forwarded.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.RemoveFriendsCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class RemoveFriendsCallbackProxy extends CallbackProxy implements RemoveFriendsCallback
{
    public RemoveFriendsCallbackProxy()
    {
    }

    /**
     * Hands the id to CallbackProxy, and callbackId() later returns it in each forwarded call.
     */
    public RemoveFriendsCallbackProxy(int callbackId)
    {
        super(callbackId);
    }

    /**
     * The interface a Unity-side receiver must implement; CallbackManager supplies the instance,
     * looked up by this proxy's class.
     */
    public interface UnityProxy
    {
        void onRemoveFriends(int callbackType, int callbackId, String callbackContextJson, String exceptionJson);

    }

    @Override
    public void onRemoveFriends(CallbackContext callbackContext, GalnofenException exception)
    {
        LogUtil.v("IRemoveFriendsCallbackProxy::onRemoveFriends");
        try
        {
            // Both strings are built before the platform is checked, so a serialization error
            // stops either branch from running and is only logged.
            String contextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if (Bridge.getPlatform() == Bridge.Platform.CPP)
            {
                // Passes the callback type as an ordinal int alongside the id, since only
                // primitives and strings cross to the native side here.
                native_onRemoveFriends(this.callbackType().toOrdinal(), this.callbackId(), contextJson, exceptionJson);
            }
            else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
            {
                UnityProxy unityProxy = (UnityProxy) CallbackManager.getUnityProxy(RemoveFriendsCallbackProxy.class);
                unityProxy.onRemoveFriends(this.callbackType().toOrdinal(), this.callbackId(), contextJson, exceptionJson);
            }
        }
        catch (Exception e)
        {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

	private native static void native_onRemoveFriends(int callbackType, int callbackId, String callbackContextJson, String exceptionJson);
}
