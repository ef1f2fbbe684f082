/*
 * Lets handle-based callers drive a SendCommunityActivityAcknowledgmentCommand already registered
 * in ObjectManager. They can validate it, execute it, and set or read its CallbackContext. Each
 * method looks the command up by handle, calls one method and serializes the outcome, decoding any
 * JSON argument first. validate reports failure by returning the serialized exception, while the
 * other methods log and return null, so the two kinds of result are checked differently.
 */
package galnofen.bridge.messaging;

import galnofen.android.CallbackContext;
import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.SendCommunityActivityAcknowledgmentCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class SendCommunityActivityAcknowledgmentCommandBridge {
    
    /**
     * The result carries the error rather than a value. The empty string below is the success
     * result.
     */
    public static String validate___void(long handle) {
        try {
            SendCommunityActivityAcknowledgmentCommand command = (SendCommunityActivityAcknowledgmentCommand) ObjectManager.getObject(handle);
            assert command != null;
            // validate returns nothing, so any problem it finds must surface as a thrown exception
            // to reach the catch.
            command.validate();
            return "";
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            // Unlike the other methods here, the failure is returned to the caller as
            // serializeThrownException's output instead of null.
            return SerializationHelper.serializeThrownException(e);
        }
    }
    
    public static String execute___CommunityActivityAcknowledgment(long handle) {
        try {
            SendCommunityActivityAcknowledgmentCommand command = (SendCommunityActivityAcknowledgmentCommand) ObjectManager.getObject(handle);
            assert command != null;
            // execute()'s result is cast to CommunityActivityAcknowledgment before serializing. A
            // result of another type throws ClassCastException, which yields null.
            return SerializationHelper.serialize((CommunityActivityAcknowledgment) command.execute(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String setCallbackContext___SendCommunityActivityAcknowledgmentCommand_CallbackContext(long handle, String callbackContextJson) {
        try {
            // The context JSON is decoded before the lookup, so bad input returns null without
            // touching the command.
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {});
            
            SendCommunityActivityAcknowledgmentCommand command = (SendCommunityActivityAcknowledgmentCommand) ObjectManager.getObject(handle);
            assert command != null;
            // Whatever setCallbackContext returns is serialized for the caller.
            return SerializationHelper.serialize(command.setCallbackContext(callbackContext), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getCallbackContext___CallbackContext(long handle) {
        try {
            SendCommunityActivityAcknowledgmentCommand command = (SendCommunityActivityAcknowledgmentCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The current CallbackContext is returned as JSON, or null if the lookup or
            // serialization throws.
            return SerializationHelper.serialize(command.getCallbackContext(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
}
