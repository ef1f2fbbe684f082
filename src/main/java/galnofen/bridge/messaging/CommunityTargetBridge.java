package galnofen.bridge.messaging;

import galnofen.android.App;
import galnofen.android.membership.Community;
import galnofen.android.messaging.CommunityTarget;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Bridge entry points for CommunityTarget. The constructors return a raw long handle, where zero
 * signals failure.
 */
public class CommunityTargetBridge {
    /**
     * The constructor for CommunityTarget
     * 
     * @param byCommunity Community
     * @return CommunityTarget
     */
    public static long CommunityTarget____Community (String byCommunity) {
        try {
            // deserialize params
            Community byCommunityObj = 
                SerializationHelper.deserialize(byCommunity,
                    new TypeToken<Community>() {}
                );
                
            // Create instance
            CommunityTarget returnVal = null;
            returnVal = new CommunityTarget( byCommunityObj);
                
            // The target is retained so later calls can find it by this handle. Without this,
            // getObject on the returned value would not resolve it.
            return ObjectManager.retainObject(returnVal);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            // Zero is the failure handle. Callers must check for it before passing it back as
            // `self`.
            return 0;
        }
    }

    /**
     * The constructor for CommunityTarget
     * 
     * @param communityId Community
     * @param installId String
     * @param app App
     * @return CommunityTarget
     */
    public static long CommunityTarget____Community_String_App (String communityId, String installId, String app) {
        try {
            // deserialize params
            Community communityIdObj = 
                SerializationHelper.deserialize(communityId,
                    new TypeToken<Community>() {}
                );
            // The install id is already a plain string and needs no deserialization.
            String installIdObj = installId;
            App appObj = 
                SerializationHelper.deserialize(app,
                    new TypeToken<App>() {}
                );
                
            // Create instance
            CommunityTarget returnVal = null;
            // The parameter is named communityId but is deserialized as a full Community object,
            // not an id string.
            returnVal = new CommunityTarget( communityIdObj, installIdObj, appObj);
                
            return ObjectManager.retainObject(returnVal);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }

    /**
     * Bridge function for getCommunity in CommunityTarget
     * 
     * @param self handle to object
     * @return Community
     */
    public static String getCommunity___Community (long self) {
        try {
            // get instance
            final CommunityTarget object = (CommunityTarget) ObjectManager.getObject(self);
            assert (object != null);
            
            Community returnVal = null;
            String serializedReturn = null;
            returnVal = object.getCommunity();
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * Bridge function for getType in CommunityTarget
     * 
     * @param self handle to object
     * @return AddressType
     */
    public static int getType___AddressType (long self) {
        try {
            // get instance
            final CommunityTarget object = (CommunityTarget) ObjectManager.getObject(self);
            assert (object != null);
            
            Integer serializedReturn = null;
            // The AddressType is serialized to an int. Zero is also returned on failure, so a zero
            // result is ambiguous.
            serializedReturn = SerializationHelper
                    .serialize(object.getType(), int.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }

    /**
     * Bridge function for setApp in CommunityTarget
     * 
     * @param self handle to object
     * @param app App
     * @return CommunityTarget
     */
    public static String setApp___CommunityTarget_App (long self, String app) {
        try {
            // deserialize params
            final App appObj = 
                SerializationHelper.deserialize(app,
                    new TypeToken<App>() {}
                );
                
            // get instance
            final CommunityTarget object = (CommunityTarget) ObjectManager.getObject(self);
            assert (object != null);
            
            CommunityTarget returnVal = null;
            String serializedReturn = null;
            // setApp returns the target for chaining. That return value is serialized rather than
            // handed back as a handle.
            returnVal = object.setApp(appObj);
            
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * Bridge function for getInstallId in CommunityTarget
     * 
     * @param self handle to object
     * @return String
     */
    public static String getInstallId___String (long self) {
        try {
            // get instance
            final CommunityTarget object = (CommunityTarget) ObjectManager.getObject(self);
            assert (object != null);
            
            String returnVal = null;
            
            returnVal = object.getInstallId();
            return returnVal;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }

    /**
     * Bridge function for getApp in CommunityTarget
     * 
     * @param self handle to object
     * @return App
     */
    public static String getApp___App (long self) {
        try {
            // get instance
            final CommunityTarget object = (CommunityTarget) ObjectManager.getObject(self);
            assert (object != null);
            
            App returnVal = null;
            String serializedReturn = null;
            returnVal = object.getApp();
            
            serializedReturn = SerializationHelper
                    .serialize(returnVal, String.class);
                
            return serializedReturn;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
}
