/*
 * When onRestoreAppState is called, it forwards the event across the bridge with the
 * VersionConflict, context and exception each serialized to a String. Bridge.getPlatform() decides
 * whether the JNI method or the UnityProxy from CallbackManager receives the call, along with
 * callbackType() and callbackId(). Any exception during serialization or dispatch is logged and
 * not rethrown.
 */
package galnofen.bridge.appstate;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.appstate.RestoreAppStateCallback;
import galnofen.android.appstate.VersionConflict;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class RestoreAppStateCallbackProxy extends CallbackProxy
    implements RestoreAppStateCallback
{

    public RestoreAppStateCallbackProxy()
    {
        // do nothing
    }
    public RestoreAppStateCallbackProxy(int callbackId)
    {
        super(callbackId);
    }

    public void onRestoreAppState(String keyspace, VersionConflict conflict, CallbackContext context, GalnofenException exception)
    {
        LogUtil.v("IRestoreAppStateCallbackProxy::onRestoreAppState");

        try {
            // The conflict is serialized alongside the context and exception, so the receiver gets
            // three serialized strings after the keyspace.
            String serializedConflict = SerializationHelper.serialize(conflict, String.class);
            String serializedContext = SerializationHelper.serialize(context, String.class);
            String serializedException = SerializationHelper.serialize(exception, String.class);
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onRestoreAppState(callbackType().toOrdinal(), callbackId(), keyspace, serializedConflict, serializedContext, serializedException);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // A null from getUnityProxy would throw NullPointerException on the next line,
                // which the catch logs.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(RestoreAppStateCallbackProxy.class);
                proxy.onRestoreAppState(callbackType().toOrdinal(), callbackId(), keyspace, serializedConflict, serializedContext, serializedException);
            }
        } catch (Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }

    }

    /**
     * Parameter types and order must match the native implementation, which takes four strings
     * after the two int identifiers.
     */
    private static native void native_onRestoreAppState(int callbackType, int callbackId, String keyspace, String serializedConflict, String serializedContext, String serializedException);

    public interface UnityProxy
    {
        public void onRestoreAppState(int callbackType, int callbackId, String keyspace, String serializedConflict, String serializedContext, String serializedException);
    }
    
}
