/*
 * Gives bridge callers read access to a VersionConflict held by ObjectManager, plus a way to
 * resolve it. Each static method looks up the long handle, calls one member and converts the
 * result to a String, long or boolean. Failures are logged and become null, 0 or false.
 */
package galnofen.bridge.appstate;

import galnofen.android.appstate.VersionConflict;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class VersionConflictBridge
{
	// VersionConflict.getDeviceName()
	public static String getDeviceName___String(long handle)
	{
		try
		{
			VersionConflict theObject = (VersionConflict)ObjectManager.getObject(handle);
			assert theObject != null;
			return theObject.getDeviceName();
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// VersionConflict.getLastModified()
	public static long getLastModified___Date(long handle)
	{
		try
		{
			VersionConflict theObject = (VersionConflict)ObjectManager.getObject(handle);
			assert theObject != null;
			// The Date is serialized to a long so it can cross the bridge as a primitive. Because
			// a failure also returns 0, a 0 here is ambiguous.
			return SerializationHelper.serialize(theObject.getLastModified(), long.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return 0;
		}
	}

	// VersionConflict.hasData()
	public static boolean hasData___boolean(long handle)
	{
		try
		{
			VersionConflict theObject = (VersionConflict)ObjectManager.getObject(handle);
			assert theObject != null;
			return theObject.hasData();
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return false;
		}
	}

	// VersionConflict.getData()
	public static String getData___JSONObject(long handle)
	{
		try
		{
			VersionConflict theObject = (VersionConflict)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.getData(), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// VersionConflict.resolve(ResolutionStrategy strategy)
	public static String resolve___ResolveAppStateVersionConflictCommand_VersionConflict_ResolutionStrategy(long handle, int strategyOrdinal)
	{
		try
		{
			// The strategy crosses the bridge as its enum ordinal and is turned back into a
			// VersionConflict.ResolutionStrategy before resolve runs. The object that resolve
			// returns is serialized to a String.
			VersionConflict.ResolutionStrategy strategy = SerializationHelper.deserialize(strategyOrdinal, new TypeToken<VersionConflict.ResolutionStrategy>() {});
			VersionConflict theObject = (VersionConflict)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.resolve(strategy), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}
};
