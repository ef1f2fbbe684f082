/*
 * Exposes the static CommunityActivityMessages.find() to foreign code, returning in serialized
 * form the command it produces.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.CommunityActivityMessages;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class CommunityActivityMessagesBridge {
    /**
     * Bridge function for find in CommunityActivityMessages
     * 
     * @return FindCommunityActivityMessagesCommand
     */
    public static String find___FindCommunityActivityMessagesCommand () {
        try {
            String serializedReturn = null;
            // No handle is needed because find is static; any exception yields null.
            serializedReturn = SerializationHelper.serialize(
                    CommunityActivityMessages.find(), String.class);
            return serializedReturn;
            
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
}
