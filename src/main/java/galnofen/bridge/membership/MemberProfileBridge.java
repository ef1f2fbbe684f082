/*
 * Lets native callers create a MemberProfile and read or change its fields through the handle the
 * constructor function returns. Strings and ints pass straight through, while Gender crosses as an
 * int and the picture Uri as JSON text, both converted by SerializationHelper. Setters return
 * nothing, so a failed update shows only in the log. Getters fall back to null or 0, and toJson
 * alone reports failures as a serialized exception.
 */
package galnofen.bridge.membership;

import galnofen.android.membership.MemberProfile;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class MemberProfileBridge {

	/**
	 * Returns the ObjectManager handle as a raw long, unlike IdentityBridge, which wraps its
	 * handle with serializeAsBridgeResult; 0 comes back when construction or registration throws.
	 */
	public static long MemberProfile____String(java.lang.String arg1) {
		try {
			final MemberProfile result = new MemberProfile(arg1);
			return (ObjectManager.retainObject(result));
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (0);
		}
	}

	public static java.lang.String getName___String(long retainedObjectId) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String result = retainedObject.getName();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * If the handle is stale or setName throws, the update is dropped and only logged.
	 */
	public static void setName___void_String(long retainedObjectId, java.lang.String arg1) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.setName(arg1);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
		}
	}

	public static java.lang.String getStatus___String(long retainedObjectId) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String result = retainedObject.getStatus();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	public static void setStatus___void_String(long retainedObjectId, java.lang.String arg1) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.setStatus(arg1);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
		}
	}

	/**
	 * Gender is serialized to an int for the caller; 0 is also the failure value, so a failed
	 * lookup cannot be told apart from a Gender that serializes to 0.
	 */
	public static int getGender___MemberProfile_Gender(long retainedObjectId) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final MemberProfile.Gender result = retainedObject.getGender();
			final java.lang.Integer resultJson = SerializationHelper.serialize(result, int.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (0);
		}
	}

	/**
	 * The int is converted to MemberProfile.Gender before the profile is looked up; a value that
	 * cannot be converted throws, and setGender is never called.
	 */
	public static void setGender___void_MemberProfile_Gender(long retainedObjectId, int arg1json) {
		try {
			final MemberProfile.Gender arg1 = SerializationHelper.deserialize(arg1json, new TypeToken<MemberProfile.Gender>() {});
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.setGender(arg1);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
		}
	}

	/**
	 * Age comes back as a plain int, and 0 also stands for any failure.
	 */
	public static int getAge___int(long retainedObjectId) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final int result = retainedObject.getAge();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (0);
		}
	}

	public static void setAge___void_int(long retainedObjectId, int arg1) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.setAge(arg1);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
		}
	}

	public static java.lang.String getPictUrl___Uri(long retainedObjectId) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final android.net.Uri result = retainedObject.getPictUrl();
			final java.lang.String resultJson = SerializationHelper.serialize(result, java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * The Uri arrives as JSON text and is decoded first; a decoding failure leaves the stored
	 * picture URL as it was.
	 */
	public static void setPictUrl___void_Uri(long retainedObjectId, java.lang.String arg1json) {
		try {
			final android.net.Uri arg1 = SerializationHelper.deserialize(arg1json, new TypeToken<android.net.Uri>() {});
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.setPictUrl(arg1);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
		}
	}

	/**
	 * The JSONObject goes through serializeAsBridgeResult, and failures come back as a serialized
	 * exception instead of null, unlike the other getters here.
	 */
	public static java.lang.String toJson___JSONObject(long retainedObjectId) {
		try {
			final MemberProfile retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final org.json.JSONObject result = retainedObject.toJson();
			return (SerializationHelper.serializeAsBridgeResult(result));
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}


}
