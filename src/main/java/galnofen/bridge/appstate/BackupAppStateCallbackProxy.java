/*
 * When onBackupAppState is called, it forwards the event across the bridge. The context and
 * exception are first serialized to strings, then Bridge.getPlatform() picks either the JNI native
 * method or the UnityProxy registered in CallbackManager, passing callbackType() and callbackId()
 * along with the data. Any exception on this path is logged and not rethrown.
 */
package galnofen.bridge.appstate;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.appstate.BackupAppStateCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class BackupAppStateCallbackProxy extends CallbackProxy
    implements BackupAppStateCallback
{

    public BackupAppStateCallbackProxy()
    {
        // do nothing
    }
    public BackupAppStateCallbackProxy(int callbackId)
    {
        super(callbackId);
    }

    public void onBackupAppState(String keyspace, CallbackContext context, GalnofenException exception)
    {
        LogUtil.v("IBackupAppStateCallbackProxy::onBackupAppState");
        try {
            String serializedContext = SerializationHelper.serialize(context, String.class);
            String serializedException = SerializationHelper.serialize(exception, String.class);
            // On a platform other than CPP or UNITY nothing is forwarded, and the callback is
            // dropped without any log entry.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onBackupAppState(callbackType().toOrdinal(), callbackId(), keyspace, serializedContext, serializedException);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // If getUnityProxy returns null, the call on the next line throws
                // NullPointerException, which the catch logs.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(BackupAppStateCallbackProxy.class);
                proxy.onBackupAppState(callbackType().toOrdinal(), callbackId(), keyspace, serializedContext, serializedException);
            }
        } catch (Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }

    }

    private static native void native_onBackupAppState(int callbackType, int callbackId, String keyspace, String serializedContext, String serializedException);

    public interface UnityProxy
    {
        public void onBackupAppState(int callbackType, int callbackId, String keyspace, String serializedContext, String serializedException);
    }

}
