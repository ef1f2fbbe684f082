/*
 * Wraps a CommunityProfile so that host code can use it through numeric handles. The constructor
 * method stores a new profile in ObjectManager and returns its handle. Every other method looks
 * that object up by handle and reads or writes one property. Plain strings pass through unchanged,
 * while the picture Uri and the JSON form cross as strings built by SerializationHelper. Each
 * method catches any exception, logs it and returns null, 0 or nothing; only toJson___JSONObject
 * hands a serialized exception back to the caller.
 */
package galnofen.bridge.membership;

import android.net.Uri;

import galnofen.android.membership.CommunityProfile;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class CommunityProfileBridge
{
	/**
	 * Returns 0 if building or retaining the profile throws, so callers must treat 0 as no object
	 * and not pass it to the other methods.
	 */
	public static long CommunityProfile____String(String name)
    {
        long result = 0;

		try
		{
			result = ObjectManager.retainObject(new CommunityProfile(name));
		}
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String getName___String(long handle)
    {
        String result = null;
		try
        {
            // The handle must come from CommunityProfile____String; a handle for another type
            // fails this cast, and the catch then makes the method return null.
            CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			// The assert only fires when assertions are enabled; otherwise a missing object throws
			// NullPointerException on the next line, which the catch logs.
			assert(target != null);
            result = target.getName();
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
		return result;
    }

    /**
     * Returns nothing, so a bad handle or a failing setName is visible only in the log.
     */
    public static void setName___void_String(long handle,String value)
    {
		try
        {
			CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			assert(target != null);
            target.setName(value);
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
	}

    public static String getSummary___String(long handle)
    {
        String result = null;
		try
        {
            CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			assert(target != null);
            result = target.getSummary();
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
		return result;
    }

    public static void setSummary___void_String(long handle,String value)
    {
		try
        {
			CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			assert(target != null);
            target.setSummary(value);
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
	}

    public static String getPictUrl___Uri(long handle)
    {
        String result = null;
		try
        {
            CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			assert(target != null);
            // The Uri is turned into a string here, and setPictUrl___void_Uri reads the same
            // string form back.
            result = SerializationHelper.serialize(target.getPictUrl(),String.class);
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
		return result;
    }

    public static void setPictUrl___void_Uri(long handle,String value)
    {
		try
        {
			// Deserializing before the lookup means a malformed string fails before the profile is
			// fetched or changed.
			Uri data = SerializationHelper.deserialize(value,new TypeToken<Uri>(){});
			CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			assert(target != null);
            target.setPictUrl(data);
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
	}

    public static String toJson___JSONObject(long handle)
    {
        String result = null;
		try
        {
            CommunityProfile target = (CommunityProfile)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serializeAsBridgeResult(target.toJson());
        }
		catch(Exception e)
        {
            LogUtil.e("Exception:",e);
            // Unlike the other getters, a failure still yields a string: the serialized exception
            // in place of the JSON result.
            result = SerializationHelper.serializeThrownException(e);
        }
		return result;
    }

}

// EOF
