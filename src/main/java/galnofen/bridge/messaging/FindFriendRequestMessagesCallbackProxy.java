/*
 * Receives the friend-request search result on the Java side and forwards it to the foreign
 * runtime the bridge is running under. Each of the three arguments is turned into a String by
 * SerializationHelper, then Bridge.getPlatform() chooses the route: a static native method for
 * CPP, or the UnityProxy that CallbackManager holds for this class for UNITY. On any other
 * platform the strings are built but nothing is sent, and exceptions thrown while serializing or
 * forwarding are logged and not rethrown.
 */
package galnofen.bridge.messaging;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.FindFriendRequestMessagesCallback;
import galnofen.android.messaging.FriendRequestMessage;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindFriendRequestMessagesCallbackProxy extends CallbackProxy implements FindFriendRequestMessagesCallback {
    
    public FindFriendRequestMessagesCallbackProxy() {
    }
    
    public FindFriendRequestMessagesCallbackProxy(final int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onFindFriendRequestMessage(final ArrayList<FriendRequestMessage> result, 
                                          final CallbackContext callbackContext, 
                                          final GalnofenException exception) {
        LogUtil.v("IFindFriendRequestMessagesCallbackProxy::onFindFriendRequestMessage");
        
        try {     
            final String resultString = SerializationHelper.serialize(result, String.class);
            final String callbackContextString = SerializationHelper.serialize(callbackContext, String.class);
            final String exceptionString = SerializationHelper.serialize(exception, String.class);
            
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onFindFriendRequestMessage(callbackType().toOrdinal(), callbackId(), resultString, callbackContextString, exceptionString);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // A null from CallbackManager makes the next line throw NullPointerException,
                // which the catch below logs, so the result never reaches Unity.
                final UnityProxy unityCallbackProxy = (UnityProxy) CallbackManager.getUnityProxy(FindFriendRequestMessagesCallbackProxy.class);
                unityCallbackProxy.onFindFriendRequestMessage(callbackType().toOrdinal(), callbackId(), resultString, callbackContextString, exceptionString);
            }
        } catch (Exception e) {
          LogUtil.e("Call to native proxy failed", e);
        }
    }
    
    // Private methods for native calls
    private static native void native_onFindFriendRequestMessage(final int callbackType, 
    		                                                     final int callbackId, 
    		                                                     final String resultString, 
    		                                                     final String callbackContextString,
    		                                                     final String exceptionString);
       
    // Interface to use for Unity proxies
    public interface UnityProxy {
        /**
         * Takes the same five values as the native method, so both platforms receive the callback
         * in one shape.
         */
        public void onFindFriendRequestMessage(final int callbackType,
                                               final int callbackId,
                                               final String resultString,
                                               final String callbackContextString,
                                               final String exceptionString);
    }
}
