package galnofen.bridge.messaging;

import galnofen.android.App;
import galnofen.android.messaging.MemberSource;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Static entry points that let native or Unity code call a MemberSource held in ObjectManager,
 * addressed by the handle passed as nativePtr.
 */
public class MemberSourceBridge {
    
    public static String getMember___Member(long nativePtr) {
        try {
            MemberSource objectMember = (MemberSource) ObjectManager.getObject(nativePtr);
            // The assert only runs when assertions are enabled. Otherwise a stale handle gives a
            // NullPointerException that the catch below logs.
            assert objectMember != null;
            // Object results cross the bridge as serialized strings. A failure returns null, so
            // callers cannot tell an error from a null member.
            return SerializationHelper.serialize(objectMember.getMember(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static int getType___AddressType(long nativePtr) {
        try {
            MemberSource objectMember = (MemberSource) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            // The address type is serialized to an int. On failure 0 is returned, which callers
            // cannot tell apart from a real value that maps to 0.
            return SerializationHelper.serialize(objectMember.getType(), int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    public static String setApp___MemberSource_App(long nativePtr, String stringParam_A) {
        try {
            // The argument is deserialized before the handle is looked up, so malformed input
            // fails before the target object is touched.
            App paramA = SerializationHelper.deserialize(stringParam_A, new TypeToken<App>() {});
            
            MemberSource objectMember = (MemberSource) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            // The result of setApp is serialized and sent back, so the caller gets a string rather
            // than the handle it passed in.
            return SerializationHelper.serialize(objectMember.setApp(paramA), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getInstallId___String(long nativePtr) {
        try {
            MemberSource objectMember = (MemberSource) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            // The install id is already a String and is returned as is, without going through
            // SerializationHelper.
            return objectMember.getInstallId();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getApp___App(long nativePtr) {
        try {
            MemberSource objectMember = (MemberSource) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            return SerializationHelper.serialize(objectMember.getApp(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
}
