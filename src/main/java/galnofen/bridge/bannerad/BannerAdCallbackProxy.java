package galnofen.bridge.bannerad;

import galnofen.android.GalnofenException;
import galnofen.android.bannerad.BannerAdCallback;
import galnofen.android.bannerad.BannerAdEvent;
import galnofen.android.bannerad.BannerAdResponse;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

/**
 * Forwards BannerAdCallback events to the host platform. Each event is serialized to a String,
 * then sent either through a static native method (CPP) or through the UnityProxy registered for
 * this class (UNITY).
 */
public class BannerAdCallbackProxy
	extends CallbackProxy implements BannerAdCallback
{
	// default constructor
	public BannerAdCallbackProxy()
	{
		// Builds the proxy through the no-argument base constructor; the other constructor passes
		// a callbackId instead.
		super();
	}

	public BannerAdCallbackProxy(int callbackId)
	{
		super(callbackId);
	}

	// BannerAdCallback.onInitBannerAd(BannerAdEvent event)
	@Override
	public void onInitBannerAd(BannerAdEvent param0)
	{
		// Every handler below uses the same steps as this one, so any change here needs to be made
		// in all four.
		LogUtil.v("IBannerAdCallbackProxy::onInitBannerAd");

		try
		{
			// Serialization happens before the platform check, so a serialization failure is
			// logged and nothing is delivered to either platform.
			String serializedParam0 = SerializationHelper.serialize(param0, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				// callbackType().toOrdinal() and callbackId() let the receiver route the event to
				// the registered callback, so the argument order must stay in step with the native
				// signature.
				native_onInitBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				// The cast fails, or the call throws, if the proxy registered for this class does
				// not implement UnityProxy. The catch below logs that failure.
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onInitBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	/**
	 * Implemented in native code. Its parameter list must match the JNI function exactly, or the
	 * call fails with UnsatisfiedLinkError at runtime.
	 */
	private static native void native_onInitBannerAd(int callbackType, int callbackId, String param0);

	// BannerAdCallback.onLoadBannerAd(BannerAdEvent event, BannerAdResponse response)
	@Override
	public void onLoadBannerAd(BannerAdEvent param0, BannerAdResponse param1)
	{
		LogUtil.v("IBannerAdCallbackProxy::onLoadBannerAd");

		try
		{
			String serializedParam0 = SerializationHelper.serialize(param0, String.class);
			// Both arguments are serialized before anything is dispatched, so if either one fails,
			// neither is delivered.
			String serializedParam1 = SerializationHelper.serialize(param1, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onLoadBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0, serializedParam1);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onLoadBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0, serializedParam1);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onLoadBannerAd(int callbackType, int callbackId, String param0, String param1);

	// BannerAdCallback.onDismissBannerAd(BannerAdEvent event)
	@Override
	public void onDismissBannerAd(BannerAdEvent param0)
	{
		LogUtil.v("IBannerAdCallbackProxy::onDismissBannerAd");

		try
		{
			String serializedParam0 = SerializationHelper.serialize(param0, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onDismissBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onDismissBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onDismissBannerAd(int callbackType, int callbackId, String param0);

	// BannerAdCallback.onFailBannerAd(BannerAdEvent event, GalnofenException exception)
	@Override
	public void onFailBannerAd(BannerAdEvent param0, GalnofenException param1)
	{
		LogUtil.v("IBannerAdCallbackProxy::onFailBannerAd");

		try
		{
			String serializedParam0 = SerializationHelper.serialize(param0, String.class);
			// The exception travels across the bridge as a String, not as a Java object.
			String serializedParam1 = SerializationHelper.serialize(param1, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onFailBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0, serializedParam1);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onFailBannerAd(callbackType().toOrdinal(), callbackId(), serializedParam0, serializedParam1);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onFailBannerAd(int callbackType, int callbackId, String param0, String param1);

	// UnityProxy interface for Unity to fulfill
	public interface UnityProxy
	{
		// BannerAdCallback.onInitBannerAd(BannerAdEvent event)
		void onInitBannerAd(int callbackType, int callbackId, String param0);

		// BannerAdCallback.onLoadBannerAd(BannerAdEvent event, BannerAdResponse response)
		void onLoadBannerAd(int callbackType, int callbackId, String param0, String param1);

		// BannerAdCallback.onDismissBannerAd(BannerAdEvent event)
		void onDismissBannerAd(int callbackType, int callbackId, String param0);

		// BannerAdCallback.onFailBannerAd(BannerAdEvent event, GalnofenException exception)
		void onFailBannerAd(int callbackType, int callbackId, String param0, String param1);
	};
};
