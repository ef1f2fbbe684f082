/*
 * Forwards the RemoveCommunityMembers callback to whichever host the bridge runs under, with both
 * arguments turned into JSON strings. onRemoveCommunityMembers serializes the context and the
 * exception. It then calls the static native method when Bridge.getPlatform() is CPP, or the
 * registered UnityProxy when it is UNITY. On any other platform the callback stops here, after
 * logging.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.RemoveCommunityMembersCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class RemoveCommunityMembersCallbackProxy extends CallbackProxy implements RemoveCommunityMembersCallback
{
    public RemoveCommunityMembersCallbackProxy()
    {
    }

    /**
     * Stores the given id through CallbackProxy, and the proxy sends it back on each forwarded
     * call.
     */
    public RemoveCommunityMembersCallbackProxy(int callbackId)
    {
        super(callbackId);
    }

    /**
     * The Unity-side receiver, fetched from CallbackManager by this proxy's class and cast to this
     * interface.
     */
    public interface UnityProxy
    {
        void onRemoveCommunityMembers(int callbackType, int callbackId, String callbackContextJson, String exceptionJson);

    }

    @Override
    public void onRemoveCommunityMembers(CallbackContext callbackContext, GalnofenException exception)
    {
        LogUtil.v("IRemoveCommunityMembersCallbackProxy::onRemoveCommunityMembers");
        try
        {
            // Serialization happens once, before branching, so the native and Unity paths receive
            // the same two strings.
            String contextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if (Bridge.getPlatform() == Bridge.Platform.CPP)
            {
                native_onRemoveCommunityMembers(this.callbackType().toOrdinal(), this.callbackId(), contextJson, exceptionJson);
            }
            else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
            {
                // If no fitting object is registered, the cast or the call throws, and the catch
                // below logs it instead of passing it to the caller.
                UnityProxy unityProxy = (UnityProxy) CallbackManager.getUnityProxy(RemoveCommunityMembersCallbackProxy.class);
                unityProxy.onRemoveCommunityMembers(this.callbackType().toOrdinal(), this.callbackId(), contextJson, exceptionJson);
            }
        }
        catch (Exception e)
        {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

	private native static void native_onRemoveCommunityMembers(int callbackType, int callbackId, String callbackContextJson, String exceptionJson);
}
