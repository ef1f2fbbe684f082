/*
 * Receives the RemoveCommunity callback and forwards it, as JSON strings, either to native C++
 * code or to a Unity-side listener. onRemoveCommunity serializes the context and the exception,
 * then checks Bridge.getPlatform(). For CPP it calls native_onRemoveCommunity; for UNITY it calls
 * the UnityProxy that CallbackManager holds for this class. Any other platform receives nothing.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.RemoveCommunityCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class RemoveCommunityCallbackProxy extends CallbackProxy implements RemoveCommunityCallback
{
    /**
     * The implicit super() call leaves the callback id to whatever CallbackProxy's no-arg
     * constructor sets.
     */
    public RemoveCommunityCallbackProxy()
    {
    }

    public RemoveCommunityCallbackProxy(int callbackId)
    {
        super(callbackId);
    }

    /**
     * A Unity-side object must implement this contract. The object from CallbackManager is cast to
     * this type, so one of another type makes the cast throw, and that failure is logged below.
     */
    public interface UnityProxy
    {
        void onRemoveCommunity(int callbackType, int callbackId, String callbackContextJson, String exceptionJson);

    }

    @Override
    public void onRemoveCommunity(CallbackContext callbackContext, GalnofenException exception)
    {
        LogUtil.v("IRemoveCommunityCallbackProxy::onRemoveCommunity");
        try
        {
            // Both values are serialized before the platform check, so either branch sends
            // identical strings. A failure here is logged and nothing is forwarded.
            String contextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if (Bridge.getPlatform() == Bridge.Platform.CPP)
            {
                // The receiver gets the callback type as an int ordinal together with the id
                // inherited from CallbackProxy.
                native_onRemoveCommunity(this.callbackType().toOrdinal(), this.callbackId(), contextJson, exceptionJson);
            }
            else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
            {
                UnityProxy unityProxy = (UnityProxy) CallbackManager.getUnityProxy(RemoveCommunityCallbackProxy.class);
                unityProxy.onRemoveCommunity(this.callbackType().toOrdinal(), this.callbackId(), contextJson, exceptionJson);
            }
        }
        catch (Exception e)
        {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

	private native static void native_onRemoveCommunity(int callbackType, int callbackId, String callbackContextJson, String exceptionJson);
}
