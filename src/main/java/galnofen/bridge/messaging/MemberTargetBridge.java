package galnofen.bridge.messaging;

import galnofen.android.App;
import galnofen.android.membership.Member;
import galnofen.android.messaging.MemberTarget;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Bridge for MemberTarget. The constructors hand back ObjectManager handles, and the other methods
 * look the object up by that handle.
 */
public class MemberTargetBridge {
    
    public static long MemberTarget____Member(String stringParam_A) {
        try {
            Member paramA = SerializationHelper.deserialize(stringParam_A, new TypeToken<Member>() {});
            
            // The new object is retained so it stays reachable until the caller releases the
            // handle. On any exception 0 is returned instead of a handle.
            return ObjectManager.retainObject(new MemberTarget(paramA));
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    /**
     * paramB is a plain String and is passed straight through. Only the Member and App arguments
     * arrive serialized.
     */
    public static long MemberTarget____Member_String_App(String stringParam_A, String paramB, String stringParam_C) {
        try {
            Member paramA = SerializationHelper.deserialize(stringParam_A, new TypeToken<Member>() {});
            App paramC = SerializationHelper.deserialize(stringParam_C, new TypeToken<App>() {});
            
            return ObjectManager.retainObject(new MemberTarget(paramA, paramB, paramC));
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    public static String getMember___Member(long nativePtr) {
        try {
            MemberTarget objectMember = (MemberTarget) ObjectManager.getObject(nativePtr);
            // This assert is skipped when assertions are disabled, so a bad handle surfaces as a
            // logged exception and a null return.
            assert objectMember != null;
            return SerializationHelper.serialize(objectMember.getMember(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static int getType___AddressType(long nativePtr) {
        try {
            MemberTarget objectMember = (MemberTarget) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            // On failure this returns 0, which callers cannot tell apart from a type that
            // serializes to 0.
            return SerializationHelper.serialize(objectMember.getType(), int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    public static String setApp___MemberTarget_App(long nativePtr, String stringParam_A) {
        try {
            // Decoding the App first means a bad payload fails before the handle lookup.
            App paramA = SerializationHelper.deserialize(stringParam_A, new TypeToken<App>() {});
            
            MemberTarget objectMember = (MemberTarget) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            // The result of setApp is serialized back to a string for the caller.
            return SerializationHelper.serialize(objectMember.setApp(paramA), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getInstallId___String(long nativePtr) {
        try {
            MemberTarget objectMember = (MemberTarget) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            // The install id is returned without serialization because it is already a String.
            return objectMember.getInstallId();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getApp___App(long nativePtr) {
        try {
            MemberTarget objectMember = (MemberTarget) ObjectManager.getObject(nativePtr);
            assert objectMember != null;
            return SerializationHelper.serialize(objectMember.getApp(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
}
