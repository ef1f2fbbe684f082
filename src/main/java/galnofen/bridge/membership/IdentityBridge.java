/*
 * Exposes Identity to native callers as static functions that take and return strings or numbers.
 * The constructor functions build an Identity, register it with ObjectManager and return the
 * handle wrapped by serializeAsBridgeResult. The accessors take that handle back, look the object
 * up and call through to it, so a handle from a constructor is needed first. Failures are logged
 * and come back either as a serialized exception or as null.
 */
package galnofen.bridge.membership;

import galnofen.android.membership.Identity;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class IdentityBridge {

	/**
	 * The JSON text is decoded into a JSONObject before construction, so malformed text throws
	 * inside the try and is returned as a serialized exception rather than a handle.
	 */
	public static java.lang.String Identity____JSONObject(java.lang.String arg1json) {
		try {
			final org.json.JSONObject arg1 = SerializationHelper.deserialize(arg1json, new TypeToken<org.json.JSONObject>() {});
			final Identity result = new Identity(arg1);
			return (SerializationHelper.serializeAsBridgeResult(ObjectManager.retainObject(result)));
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}

	public static java.lang.String Identity____String_String(java.lang.String arg1, java.lang.String arg2) {
		try {
			final Identity result = new Identity(arg1, arg2);
			return (SerializationHelper.serializeAsBridgeResult(ObjectManager.retainObject(result)));
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}

	/**
	 * The provider crosses as an int that SerializationHelper converts to Identity.Provider; an
	 * int it cannot convert throws and is reported like any other constructor failure.
	 */
	public static java.lang.String Identity____String_Identity_Provider(java.lang.String arg1, int arg2json) {
		try {
			final galnofen.android.membership.Identity.Provider arg2 = SerializationHelper.deserialize(arg2json, new TypeToken<galnofen.android.membership.Identity.Provider>() {});
			final Identity result = new Identity(arg1, arg2);
			return (SerializationHelper.serializeAsBridgeResult(ObjectManager.retainObject(result)));
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}

	/**
	 * The assert only runs when assertions are enabled; otherwise, if the lookup yields null, the
	 * call below throws a NullPointerException and the catch turns it into a null return.
	 */
	public static java.lang.String getProvider___String(long retainedObjectId) {
		try {
			final Identity retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String result = retainedObject.getProvider();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	public static java.lang.String getIdentityId___String(long retainedObjectId) {
		try {
			final Identity retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String result = retainedObject.getIdentityId();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * Unlike the constructors and parse, a failure here returns null instead of a serialized
	 * exception.
	 */
	public static java.lang.String toJson___JSONObject(long retainedObjectId) {
		try {
			final Identity retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String resultJson = SerializationHelper.serialize(retainedObject.toJson(), java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * The parsed list itself is serialized as the result, and its Identity objects are not
	 * registered with ObjectManager, so no handles exist for them.
	 */
	public static java.lang.String parse___ArrayList_JSONObject(java.lang.String arg1json) {
		try {
			final org.json.JSONObject arg1 = SerializationHelper.deserialize(arg1json, new TypeToken<org.json.JSONObject>() {});
			final java.util.ArrayList<Identity> result = Identity.parse(arg1);
			return (SerializationHelper.serializeAsBridgeResult(result));
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}


}
