/*
 * Lets foreign code build a CommunityActivityAcknowledgment from a serialized JSON object and
 * message, keep it in ObjectManager under a handle, and read its message back through that handle.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class CommunityActivityAcknowledgmentBridge {
    /**
     * The constructor for CommunityActivityAcknowledgment
     * 
     * @param jsonObject JSONObject
     * @param message CommunityActivityMessage
     * @return handle of the retained CommunityActivityAcknowledgment
     */
    public static String CommunityActivityAcknowledgment____JSONObject_CommunityActivityMessage (String jsonObject, String message) {
        // Both arguments are deserialized before construction, so a bad JSON or message string
        // throws here; nothing is retained, and the catch returns the serialized exception.
        try {
            // deserialize params
            JSONObject json = 
                SerializationHelper.deserialize(jsonObject,
                    new TypeToken<JSONObject>() {}
                );
            CommunityActivityMessage messageObj = 
                SerializationHelper.deserialize(message,
                    new TypeToken<CommunityActivityMessage>() {}
                );
                
            // Create instance
            CommunityActivityAcknowledgment returnVal = null;
            // The object is built only after both arguments are rebuilt.
            returnVal = new CommunityActivityAcknowledgment( json, messageObj);
                
            // The handle from retainObject is wrapped by serializeAsBridgeResult, so success and
            // failure both come back as one String and the caller must tell a wrapped handle from
            // a serialized exception.
            return SerializationHelper.serializeAsBridgeResult(ObjectManager.retainObject(returnVal));
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return SerializationHelper.serializeThrownException(e);
        }
    }

    /**
     * Bridge function for getMessage in CommunityActivityAcknowledgment
     * 
     * @param self handle to object
     * @return CommunityActivityMessage
     */
    public static String getMessage___CommunityActivityMessage (long self) {
        try {
            // get instance
            final CommunityActivityAcknowledgment object = (CommunityActivityAcknowledgment) ObjectManager.getObject(self);
            assert (object != null);
            
            CommunityActivityMessage returnVal = null;
            String serializedReturn = null;
            // getMessage's result is serialized to a String rather than retained; null comes back
            // on any failure.
            returnVal = object.getMessage();
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
}
