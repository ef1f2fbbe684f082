/*
 * Lets bridge callers read and change a BannerAdEvent held by ObjectManager. Each static method
 * looks up the long handle, casts it and calls one member. The callback and the BannerAdSize go
 * back as an int, lists, dimensions and the cargo go back as JSON strings, and the event is
 * returned as its plain string. Inputs arrive as an enum ordinal or a JSON string and are
 * deserialized before the handle is looked up. Exceptions are logged and replaced by 0 or null.
 * Because the setters return nothing, their failures reach the caller only through the log.
 */
package galnofen.bridge.bannerad;

import galnofen.android.bannerad.BannerAdEvent;
import galnofen.android.bannerad.BannerAdSize;
import galnofen.android.impl.ui.Dimension;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class BannerAdEventBridge
{
	// BannerAdEvent.getCallback()
	public static int getCallback___BannerAdCallback(long handle)
	{
		try
		{
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			// The callback goes back in int form, the same form callback ids take when a callback
			// is passed in through the bridge. 0 is returned on failure.
			return SerializationHelper.serialize(theObject.getCallback(), int.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return 0;
		}
	}

	// BannerAdEvent.getExceptions()
	public static String getExceptions___List(long handle)
	{
		try
		{
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.getExceptions(), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// BannerAdEvent.getBannerAdSize()
	public static int getBannerAdSize___BannerAdSize(long handle)
	{
		try
		{
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			// The size goes back as an int, the same form setBannerAdSize takes as an ordinal. 0
			// is also the failure result.
			return SerializationHelper.serialize(theObject.getBannerAdSize(), int.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return 0;
		}
	}

	// BannerAdEvent.getBannerSizeDimension()
	public static String getBannerSizeDimension___Dimension(long handle)
	{
		try
		{
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.getBannerSizeDimension(), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// BannerAdEvent.getCargo()
	public static String getCargo___JSONObject(long handle)
	{
		try
		{
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.getCargo(), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// BannerAdEvent.setBannerAdSize(BannerAdSize adSize)
	public static void setBannerAdSize___void_BannerAdSize(long handle, int adSizeOrdinal)
	{
		try
		{
			// The size arrives as its enum ordinal and is turned back into a BannerAdSize. A
			// Dimension can be set instead through setBannerSize below.
			BannerAdSize adSize = SerializationHelper.deserialize(adSizeOrdinal, new TypeToken<BannerAdSize>() {});
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			theObject.setBannerAdSize(adSize);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
		}
	}

	// BannerAdEvent.setBannerSize(Dimension dimension)
	public static void setBannerSize___void_Dimension(long handle, String dimensionJson)
	{
		try
		{
			// The dimension arrives as JSON, the same form in which getBannerSizeDimension returns
			// it.
			Dimension dimension = SerializationHelper.deserialize(dimensionJson, new TypeToken<Dimension>() {});
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			theObject.setBannerSize(dimension);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
		}
	}

	// BannerAdEvent.getEvent()
	public static String getEvent___String(long handle)
	{
		try
		{
			BannerAdEvent theObject = (BannerAdEvent)ObjectManager.getObject(handle);
			assert theObject != null;
			return theObject.getEvent();
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}
};
