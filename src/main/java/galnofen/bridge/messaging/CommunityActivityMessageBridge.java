/*
 * Forwards three calls on a CommunityActivityMessage held in ObjectManager: reading its text for a
 * given type, calling sendAcknowledgment, and reading its acknowledgment. Each function looks the
 * message up by handle, makes the call, and returns a String, with null on any exception.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;

public class CommunityActivityMessageBridge {
    /**
     * Bridge function for getText in CommunityActivityMessage
     * 
     * @param self handle to object
     * @param type
     * @return String
     */
    public static String getText___String_String (long self, String type) {
        try {
            // get instance
            final CommunityActivityMessage object = (CommunityActivityMessage) ObjectManager.getObject(self);
            assert (object != null);
            
            String returnVal = null;
            
            // type goes to getText unchanged and the String result is returned without
            // serialization, so null comes back both when getText returns null and when the call
            // fails.
            returnVal = object.getText(type);
            return returnVal;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * Bridge function for sendAcknowledgment in CommunityActivityMessage
     * 
     * @return SendCommunityActivityAcknowledgmentCommand
     */
    public static String sendAcknowledgment___SendCommunityActivityAcknowledgmentCommand (long self) {
        try {
            // get instance
            final CommunityActivityMessage object = (CommunityActivityMessage) ObjectManager.getObject(self);
            assert (object != null);
            
            String serializedReturn = null;
            // The command that sendAcknowledgment returns is serialized at once and not retained
            // in ObjectManager, so the caller receives its serialized form rather than a handle.
            serializedReturn = SerializationHelper
                    .serialize(object.sendAcknowledgment(), String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * getAcknowledgment
     * 
     * @return CommunityActivityAcknowledgment
     */
    public static String getAcknowledgment___CommunityActivityAcknowledgment (long self) {
        try {
            // get instance
            final CommunityActivityMessage object = (CommunityActivityMessage) ObjectManager.getObject(self);
            assert (object != null);
            
            CommunityActivityAcknowledgment returnVal = null;
            String serializedReturn = null;
            // The acknowledgment is serialized rather than retained, so the caller gets no handle
            // for it.
            returnVal = object.getAcknowledgment();
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            // null means a failure or an acknowledgment the serializer maps to null.
            return null;
        }
    }
}
