/*
 * When onResolveAppStateVersionConflict is called, it forwards the event to native code or Unity.
 * The resolution strategy is serialized to an int and the context and exception to strings.
 * Bridge.getPlatform() then selects the JNI method or the UnityProxy from CallbackManager, and
 * callbackType() and callbackId() are passed along. Failures are logged and swallowed.
 */
package galnofen.bridge.appstate;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.appstate.ResolveAppStateVersionConflictCallback;
import galnofen.android.appstate.VersionConflict;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class ResolveAppStateVersionConflictCallbackProxy extends CallbackProxy
    implements ResolveAppStateVersionConflictCallback
{

    public ResolveAppStateVersionConflictCallbackProxy()
    {
        // do nothing
    }
    public ResolveAppStateVersionConflictCallbackProxy(int callbackId)
    {
        super(callbackId);
    }

    public void onResolveAppStateVersionConflict(String keyspace, VersionConflict.ResolutionStrategy strategy, CallbackContext context,
            GalnofenException exception)
    {
        LogUtil.v("IResolveAppStateVersionConflictCallbackProxy::onResolveAppStateVersionConflict");

        try {
            // The strategy travels as an int, so both the native and the Unity receiver get a
            // number rather than the enum.
            int serializedStrategy= SerializationHelper.serialize(strategy, int.class);
            String serializedContext = SerializationHelper.serialize(context, String.class);
            String serializedException = SerializationHelper.serialize(exception, String.class);
            // Platforms other than CPP and UNITY receive nothing.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onResolveAppStateVersionConflict(callbackType().toOrdinal(), callbackId(), keyspace, serializedStrategy, serializedContext, serializedException);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(ResolveAppStateVersionConflictCallbackProxy.class);
                proxy.onResolveAppStateVersionConflict(callbackType().toOrdinal(), callbackId(), keyspace, serializedStrategy, serializedContext, serializedException);
            }
        } catch (Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }

    }

    /**
     * The parameter list must match the native implementation; the strategy sits between keyspace
     * and context as an int.
     */
    private static native void native_onResolveAppStateVersionConflict(int callbackType, int callbackId, String keyspace, int serializedStrategy, String serializedContext, String serializedException);

    public interface UnityProxy
    {
        /**
         * Unity receives the same values as the native method; here the serialized strategy is
         * simply named strategy.
         */
        public void onResolveAppStateVersionConflict(int callbackType, int callbackId, String keyspace, int strategy, String serializedContext, String serializedException);
    }

}
