/*
 * Exposes AppState methods as static calls that take a long handle, fetch the object from
 * ObjectManager, invoke one method and hand back a String. get, getKeys and containsKey wrap the
 * value with serializeAsBridgeResult, while set, unset and save return an empty string on success.
 * If any exception is thrown, those six methods return the output of serializeThrownException
 * instead, so the caller reads a single string for either outcome. getKeyspace, backup and restore
 * differ: they only log a failure and return null.
 */
package galnofen.bridge.appstate;

import galnofen.android.appstate.AppState;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;

public class AppStateBridge
{

    /**
     * Returns the keyspace text directly, without serialization; a failed lookup or call is logged
     * and gives null.
     */
    public static String getKeyspace___String(long objectHandle)
    {
        String result = null;
        try {
            // A handle that maps to an object of another type throws ClassCastException here,
            // which the catch treats like any other failure.
            AppState obj = (AppState) ObjectManager.getObject(objectHandle);
            // The assert runs only when assertions are enabled; otherwise a null from getObject
            // reaches the next call, throws NullPointerException and is logged by the catch.
            assert obj != null;
            result = obj.getKeyspace();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String get___String_String(long objectHandle, String key)
    {
        String result = null;
        try {
            AppState obj = (AppState) ObjectManager.getObject(objectHandle);
            assert obj != null;
            result = SerializationHelper.serializeAsBridgeResult(obj.get(key));
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }

    public static String set___void_String_String(long objectHandle, String key, String value)
    {
        String result = null;
        try{
            AppState obj = (AppState) ObjectManager.getObject(objectHandle); 
            assert obj != null;
            obj.set(key, value);
            // The empty string marks success for this void call; the catch below replaces it with
            // the serialized exception.
            result = "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }

    public static String unset___void_String(long objectHandle, String key)
    {
        String result = null;
        try {
            AppState obj = (AppState) ObjectManager.getObject(objectHandle);
            assert obj != null;
            obj.unset(key);
            result = "";
        } catch (Exception e) {
            LogUtil.e("Exception:",e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }

    public static String getKeys___Iterator(long objectHandle)
    {
        String result = null;
        try {
            AppState obj = (AppState) ObjectManager.getObject(objectHandle); 
            assert obj != null;
            // The whole key iterator goes through serializeAsBridgeResult, so the caller receives
            // the keys as one string.
            result = SerializationHelper.serializeAsBridgeResult(obj.getKeys());
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }

    public static String containsKey___boolean_String(long objectHandle, String key)
    {
        String result = null;
        try{
            AppState obj = (AppState) ObjectManager.getObject(objectHandle); 
            assert obj != null;
            result = SerializationHelper.serializeAsBridgeResult(obj.containsKey(key));
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }	

    public static String save___void(long objectHandle)
    {
        String result = null;
        try{
            AppState obj = (AppState) ObjectManager.getObject(objectHandle); 
            assert obj != null;
            obj.save();
            result = "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }

    public static String backup___BackupAppStateCommand(long objectHandle)
    {
        String result = null;
        try {
            AppState obj = (AppState) ObjectManager.getObject(objectHandle); 
            assert obj != null;
            // The BackupAppStateCommand from backup is serialized to a String; unlike get or set,
            // no exception payload is produced, so a failure shows only as null.
            result = SerializationHelper.serialize(obj.backup(), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String restore___RestoreAppStateCommand(long objectHandle)
    {
        String result = null;
        try {
            AppState obj = (AppState) ObjectManager.getObject(objectHandle); 
            assert obj != null;
            // Same shape as backup: the RestoreAppStateCommand from restore is serialized to a
            // String, and null means the call failed.
            result = SerializationHelper.serialize(obj.restore(), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }
}
