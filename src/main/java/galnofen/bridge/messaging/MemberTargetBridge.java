/*
 * Wraps MemberTarget for handle-based callers. The two constructor entry points decode their JSON
 * arguments, build a MemberTarget, register it with ObjectManager and return the handle from
 * retainObject. The remaining methods take that handle, look the target up, call one getter or
 * setApp, and serialize the result. Failures are logged and mapped to 0 for handles and ints, and
 * to null for strings. A caller therefore gets 0 back whenever decoding or construction throws.
 */
package galnofen.bridge.messaging;

import galnofen.android.App;
import galnofen.android.membership.Member;
import galnofen.android.messaging.MemberTarget;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class MemberTargetBridge {
    
    /**
     * Builds a target from the member alone and returns its handle. The handle is the first
     * argument every lookup method below expects.
     */
    public static long MemberTarget____Member(String memberJson) {
        try {
            Member member = SerializationHelper.deserialize(memberJson, new TypeToken<Member>() {});
            
            return ObjectManager.retainObject(new MemberTarget(member));
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    /**
     * installId is a plain String and is passed straight through. Only the Member and App arguments
     * arrive serialized.
     */
    public static long MemberTarget____Member_String_App(String memberJson, String installId, String appJson) {
        try {
            // Both JSON arguments are decoded before the constructor runs. If either decode
            // throws, nothing is registered and 0 is returned.
            Member member = SerializationHelper.deserialize(memberJson, new TypeToken<Member>() {});
            App app = SerializationHelper.deserialize(appJson, new TypeToken<App>() {});
            
            return ObjectManager.retainObject(new MemberTarget(member, installId, app));
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    public static String getMember___Member(long handle) {
        try {
            MemberTarget target = (MemberTarget) ObjectManager.getObject(handle);
            // Only enforced with assertions enabled. Without them, a null lookup throws
            // NullPointerException on the next call and is caught below.
            assert target != null;
            return SerializationHelper.serialize(target.getMember(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static int getType___AddressType(long handle) {
        try {
            MemberTarget target = (MemberTarget) ObjectManager.getObject(handle);
            assert target != null;
            // Serialized to int. 0 is shared with the failure path in the catch.
            return SerializationHelper.serialize(target.getType(), int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    public static String setApp___MemberTarget_App(long handle, String appJson) {
        try {
            // Decoding happens before the lookup, so bad App JSON returns null without calling
            // setApp.
            App app = SerializationHelper.deserialize(appJson, new TypeToken<App>() {});
            
            MemberTarget target = (MemberTarget) ObjectManager.getObject(handle);
            assert target != null;
            // The value returned by setApp is serialized back to the caller.
            return SerializationHelper.serialize(target.setApp(app), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getInstallId___String(long handle) {
        try {
            MemberTarget target = (MemberTarget) ObjectManager.getObject(handle);
            assert target != null;
            // Returned unserialized because getInstallId already produces a String.
            return target.getInstallId();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getApp___App(long handle) {
        try {
            MemberTarget target = (MemberTarget) ObjectManager.getObject(handle);
            assert target != null;
            // The App is serialized to JSON for the caller.
            return SerializationHelper.serialize(target.getApp(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
}
