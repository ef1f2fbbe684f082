/*
 * Exposes a MemberSource to callers that hold only a numeric handle. Each method looks the object
 * up in ObjectManager, casts it, calls one getter or setApp, and returns the result serialized
 * through SerializationHelper. No method here creates or releases a handle, so the source must
 * already be registered before any call. Every exception is caught, logged through LogUtil and
 * turned into a fallback value: null for the string methods and 0 for the int one.
 */
package galnofen.bridge.messaging;

import galnofen.android.App;
import galnofen.android.messaging.MemberSource;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Static entry points that let native or Unity code call a MemberSource held in ObjectManager,
 * addressed by the handle passed as handle.
 */
public class MemberSourceBridge {
    
    /**
     * A handle that maps to an object of another type fails the cast with ClassCastException,
     * which lands in the catch and yields null.
     */
    public static String getMember___Member(long handle) {
        try {
            MemberSource source = (MemberSource) ObjectManager.getObject(handle);
            // The assert runs only when the JVM has assertions enabled. Otherwise a null lookup
            // throws NullPointerException on the next line and reaches the same catch.
            assert source != null;
            return SerializationHelper.serialize(source.getMember(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static int getType___AddressType(long handle) {
        try {
            MemberSource source = (MemberSource) ObjectManager.getObject(handle);
            assert source != null;
            // The type is serialized to an int rather than a string. 0 is also what the catch
            // returns on failure.
            return SerializationHelper.serialize(source.getType(), int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return 0;
        }
    }
    
    public static String setApp___MemberSource_App(long handle, String appJson) {
        try {
            // The App JSON is decoded before the lookup, so malformed input fails here and the
            // stored source is never touched.
            App app = SerializationHelper.deserialize(appJson, new TypeToken<App>() {});
            
            MemberSource source = (MemberSource) ObjectManager.getObject(handle);
            assert source != null;
            // The value returned by setApp is serialized and handed back, not the handle.
            return SerializationHelper.serialize(source.setApp(app), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getInstallId___String(long handle) {
        try {
            MemberSource source = (MemberSource) ObjectManager.getObject(handle);
            assert source != null;
            // getInstallId already yields a String, so it is returned as is without
            // SerializationHelper.
            return source.getInstallId();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
    public static String getApp___App(long handle) {
        try {
            MemberSource source = (MemberSource) ObjectManager.getObject(handle);
            assert source != null;
            return SerializationHelper.serialize(source.getApp(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            return null;
        }
    }
    
}
