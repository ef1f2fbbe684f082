/*
 * Receives the result of a search for community activity messages on the Java side and passes it
 * on to the foreign caller. The message list, callback context and exception are each serialized
 * to a String, then sent together with the callback type and id from CallbackProxy.
 * Bridge.getPlatform() picks the route: a native method for CPP, or the object CallbackManager
 * holds for this class on UNITY.
 */
package galnofen.bridge.messaging;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.android.messaging.FindCommunityActivityMessagesCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindCommunityActivityMessagesCallbackProxy extends CallbackProxy implements
        FindCommunityActivityMessagesCallback {
    /**
     * The object CallbackManager returns for this class is cast to this interface, so it must
     * implement it to receive the five values.
     */
    public interface UnityProxy {
        void onFindCommunityActivityMessages(int callbackType, int callbackId, String messages,
                String callbackContext, String exception);
    }

    public FindCommunityActivityMessagesCallbackProxy() {
    }

    /**
     * Passes the id to CallbackProxy; each delivery later sends callbackId() with the result.
     */
    public FindCommunityActivityMessagesCallbackProxy(final int callbackId) {
        super(callbackId);
    }

    @Override
    public void onFindCommunityActivityMessages(
            final ArrayList<CommunityActivityMessage> messages,
            final CallbackContext callbackContext, final GalnofenException exception) {
        LogUtil.v("IFindCommunityActivityMessagesCallbackProxy::onFindCommunityActivityMessages");
        try {
            // All three values are serialized before the platform check, so a serialization
            // failure stops delivery on every platform.
            final String messagesSerialized = SerializationHelper.serialize(messages, String.class);
            final String contextSerialized = SerializationHelper.serialize(callbackContext, String.class);
            final String exceptionSerialized = SerializationHelper.serialize(exception, String.class);
            // Only CPP and UNITY get a delivery; on any other platform the serialized result is
            // dropped without a log entry.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onFindCommunityActivityMessages(callbackType().toOrdinal(),
                        callbackId(), messagesSerialized, contextSerialized, exceptionSerialized);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // A missing or wrongly typed Unity proxy throws here, and the catch below handles
                // it.
                final UnityProxy unityProxy = (UnityProxy) CallbackManager.getUnityProxy(FindCommunityActivityMessagesCallbackProxy.class);
                unityProxy.onFindCommunityActivityMessages(callbackType().toOrdinal(),
                        callbackId(), messagesSerialized, contextSerialized, exceptionSerialized);
            }
        } catch (final Exception e) {
            // Failures are logged and not rethrown, so the code that called this callback never
            // sees a delivery error.
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * Has no Java body and must be bound in native code; its arguments match UnityProxy's method
     * one for one.
     */
    private native static void native_onFindCommunityActivityMessages(final int callbackType,
            final int callbackId, final String messages, final String callbackContext,
            final String exception);
}
