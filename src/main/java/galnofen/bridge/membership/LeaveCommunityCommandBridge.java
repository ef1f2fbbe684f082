/*
 * Exposes a LeaveCommunityCommand held by ObjectManager to native callers, and each function takes
 * the command's handle first. Setters forward to the command and return what it hands back,
 * serialized to a string; getters serialize what the command holds. setCallback installs a
 * LeaveCommunityCallbackProxy decoded from an int, and that proxy relays onLeaveCommunity to
 * native code or Unity. Exceptions are logged, then most functions return null, 0 or false;
 * validate returns a serialized exception and execute returns nothing.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.LeaveCommunityCallback;
import galnofen.android.membership.LeaveCommunityCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class LeaveCommunityCommandBridge {

	/**
	 * The community is serialized to a string, not registered with ObjectManager, so the caller
	 * gets no handle for it.
	 */
	public static java.lang.String getCommunity___Community(long retainedObjectId) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String resultJson = SerializationHelper.serialize(retainedObject.getCommunity(), java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * An empty string is returned when validate completes; when it throws, the exception is
	 * serialized and returned so the caller has the reason.
	 */
	public static java.lang.String validate___void(long retainedObjectId) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.validate();
			return ("");
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}

	/**
	 * Nothing is returned: an exception from execute is only logged, so the native caller learns
	 * nothing of the failure from this call.
	 */
	public static void execute___Void(long retainedObjectId) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			retainedObject.execute();
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
		}
	}

	/**
	 * The int is decoded into a LeaveCommunityCallbackProxy before the command is looked up, so a
	 * value that cannot be decoded fails without changing the command's callback.
	 */
	public static java.lang.String setCallback___LeaveCommunityCommand_LeaveCommunityCallback(long retainedObjectId, int arg1json) {
		try {
			final galnofen.bridge.membership.LeaveCommunityCallbackProxy arg1 = SerializationHelper.deserialize(arg1json, new TypeToken<galnofen.bridge.membership.LeaveCommunityCallbackProxy>() {});
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final LeaveCommunityCommand result = retainedObject.setCallback(arg1);
			final java.lang.String resultJson = SerializationHelper.serialize(result, java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * The stored callback is serialized to an int for the caller; any exception, including a stale
	 * handle, yields 0.
	 */
	public static int getCallback___LeaveCommunityCallback(long retainedObjectId) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final LeaveCommunityCallback result = retainedObject.getCallback();
			final java.lang.Integer resultJson = SerializationHelper.serialize(result, int.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (0);
		}
	}

	/**
	 * Returns the command handed back by setInvokeAllCallbacks, serialized to a string, or null on
	 * failure.
	 */
	public static java.lang.String setInvokeAllCallbacks___LeaveCommunityCommand_boolean(long retainedObjectId, boolean arg1) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final LeaveCommunityCommand result = retainedObject.setInvokeAllCallbacks(arg1);
			final java.lang.String resultJson = SerializationHelper.serialize(result, java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * A failed lookup returns false, the same answer as a command that does not invoke all
	 * callbacks.
	 */
	public static boolean isInvokeAllCallbacks___boolean(long retainedObjectId) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final boolean result = retainedObject.isInvokeAllCallbacks();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (false);
		}
	}

	/**
	 * The context arrives as JSON text and is decoded into a CallbackContext first, so malformed
	 * text fails before the command is touched.
	 */
	public static java.lang.String setCallbackContext___LeaveCommunityCommand_CallbackContext(long retainedObjectId, java.lang.String arg1json) {
		try {
			final CallbackContext arg1 = SerializationHelper.deserialize(arg1json, new TypeToken<CallbackContext>() {});
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final LeaveCommunityCommand result = retainedObject.setCallbackContext(arg1);
			final java.lang.String resultJson = SerializationHelper.serialize(result, java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	public static java.lang.String getCallbackContext___CallbackContext(long retainedObjectId) {
		try {
			final LeaveCommunityCommand retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final CallbackContext result = retainedObject.getCallbackContext();
			final java.lang.String resultJson = SerializationHelper.serialize(result, java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}


}
