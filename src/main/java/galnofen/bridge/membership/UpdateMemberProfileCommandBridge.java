/*
 * Exposes an UpdateMemberProfileCommand to code outside Java through static functions that take a
 * long handle, which ObjectManager maps back to the live command object. Each function
 * deserializes any object argument first, then looks the command up, makes one call on it, and
 * turns the result into a String or int with SerializationHelper. Every function catches any
 * Exception, logs it through LogUtil and returns a fallback instead of throwing, so callers must
 * read null, 0, false or a serialized exception as failure. Calls made on the same handle all act
 * on one shared command, so settings made through the setters are seen by later calls such as
 * execute.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.UpdateMemberProfileCallback;
import galnofen.android.membership.UpdateMemberProfileCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Has no fields; all state lives in the command behind the handle, and a handle that maps to some
 * other type fails the cast inside the try, which gives the fallback value.
 */
public class UpdateMemberProfileCommandBridge {
    /**
     * Bridge function for getMemberProfile in UpdateMemberProfileCommand
     * 
     * @param self handle to object
     * @return MemberProfile
     */
    public static String getMemberProfile___MemberProfile (long self) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            // assert is checked only when assertions are enabled at runtime; otherwise a null
            // object reaches the next call, throws NullPointerException, and the catch below
            // handles it.
            assert (object != null);
            
            String serializedReturn = null;
            // The MemberProfile goes straight into serialize without being retained in
            // ObjectManager, so the caller gets its serialized form, not a handle.
            serializedReturn = SerializationHelper
                    .serialize(object.getMemberProfile(), String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            // null is the failure value here, so null never means a valid profile.
            return null;
        }
    }

    /**
     * Bridge function for validate in UpdateMemberProfileCommand
     * 
     * @param self handle to object
     * @return void
     */
    public static String validate___void (long self) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            // validate() has no return value, so success is reported only by reaching the next
            // line.
            object.validate();
            // An empty string means validation passed; a non-empty result is the serialized
            // exception from the catch, so callers test for emptiness.
            return "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            // A failed lookup also lands here, so a serialized exception may come from the handle
            // rather than from validation itself.
            return SerializationHelper.serializeThrownException(e);
        }
    }

    /**
     * Bridge function for execute in UpdateMemberProfileCommand
     * 
     * @param self handle to object
     * @return Void
     */
    public static void execute___Void (long self) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            // This function returns nothing, so an exception thrown by execute() is only logged
            // and the caller gets no sign of it.
            object.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * This function is used to set a callback 'callback' to the object
     * 
     * @param self handle to object
     * @param callback Callback
     * @return UpdateMemberProfileCommand
     */
    public static String setCallback___UpdateMemberProfileCommand_UpdateMemberProfileCallback (long self, int callback) {
        // The callback crosses the bridge as an int, and deserialize is asked for an
        // UpdateMemberProfileCallbackProxy, so the command is given a proxy object of that type
        // built from the int. This step runs before the lookup, so a bad value fails without
        // touching the command.
        try {
            // deserialize params
            final UpdateMemberProfileCallback callbackObj = 
                SerializationHelper.deserialize(callback,
                    new TypeToken<UpdateMemberProfileCallbackProxy>() {}
                );
                
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            UpdateMemberProfileCommand returnVal = null;
            String serializedReturn = null;
            // The value setCallback returns is serialized to a String and not turned into a new
            // handle.
            returnVal = object.setCallback(callbackObj);
            
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            // null here means either the callback or the lookup failed; the command may be
            // unchanged.
            return null;
        }
    }

    /**
     * Bridge function for getCallback in UpdateMemberProfileCommand
     * 
     * @param self handle to object
     * @return Callback
     */
    public static int getCallback___UpdateMemberProfileCallback (long self) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            UpdateMemberProfileCallback returnVal = null;
            Integer serializedReturn = null;
            returnVal = object.getCallback();
            
            // Serializes the stored callback to an int, the same form setCallback accepts. If
            // serialize yields null, unboxing the Integer on return throws NullPointerException,
            // and the catch turns it into 0.
            serializedReturn = SerializationHelper
                    .serialize(returnVal, int.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            // 0 is also the failure value, so a result of 0 does not show what the command holds.
            return 0;
        }
    }

    /**
     * Bridge function for setInvokeAllCallbacks in UpdateMemberProfileCommand
     * 
     * @param self handle to object
     * @param callbacks whether all callbacks are invoked
     * @return UpdateMemberProfileCommand
     */
    public static String setInvokeAllCallbacks___UpdateMemberProfileCommand_boolean (long self, boolean callbacks) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            UpdateMemberProfileCommand returnVal = null;
            String serializedReturn = null;
            // The boolean is passed through as is; only object arguments need deserializing.
            returnVal = object.setInvokeAllCallbacks(callbacks);
            
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * Check if this command will invoke all callbacks irrespective of success
     * or failure
     * 
     * @return boolean
     */
    public static boolean isInvokeAllCallbacks___boolean (long self) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            boolean returnVal = false;
            
            // The flag is returned unchanged; since a failed lookup also returns false, a false
            // answer does not prove the flag is off.
            returnVal = object.isInvokeAllCallbacks();
            return returnVal;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return false;
        }
    }

    /**
     * setCallbackContext
     * 
     * @param context CallbackContext
     * @return UpdateMemberProfileCommand
     */
    public static String setCallbackContext___UpdateMemberProfileCommand_CallbackContext (long self, String context) {
        // The context arrives as a String and is rebuilt as a CallbackContext before the lookup,
        // so a malformed string fails without reaching the command.
        try {
            // deserialize params
            final CallbackContext contextObj = 
                SerializationHelper.deserialize(context,
                    new TypeToken<CallbackContext>() {}
                );
                
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            UpdateMemberProfileCommand returnVal = null;
            String serializedReturn = null;
            returnVal = object.setCallbackContext(contextObj);
            
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * getCallbackContext
     * 
     * @return CallbackContext
     */
    public static String getCallbackContext___CallbackContext (long self) {
        try {
            // get instance
            final UpdateMemberProfileCommand object = (UpdateMemberProfileCommand) ObjectManager.getObject(self);
            assert (object != null);
            
            CallbackContext returnVal = null;
            String serializedReturn = null;
            returnVal = object.getCallbackContext();
            
            // The CallbackContext is serialized back to a String, the same form setCallbackContext
            // accepts; null comes back on any failure.
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
}
