/*
 * Receives banner ad callbacks as a BannerAdCallback and forwards each one across the bridge. Each
 * callback method first serializes its arguments to JSON strings, then checks
 * Bridge.getPlatform(). For CPP it calls a matching static native method. For UNITY it fetches the
 * UnityProxy registered for this class from CallbackManager and calls the method of the same name.
 * For any other platform nothing is sent. Both routes pass callbackType().toOrdinal() and
 * callbackId() from the CallbackProxy base, so the receiver can find the listener this proxy
 * stands for. Failures are logged and never rethrown to the code that fired the callback.
 */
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

public class BannerAdCallbackProxy
	extends CallbackProxy implements BannerAdCallback
{
	// default constructor
	public BannerAdCallbackProxy()
	{
		super();
	}

	/**
	 * The id given here is what callbackId() reports on every forwarded call, tying this proxy to
	 * one listener on the other side.
	 */
	public BannerAdCallbackProxy(int callbackId)
	{
		super(callbackId);
	}

	// BannerAdCallback.onInitBannerAd(BannerAdEvent event)
	@Override
	public void onInitBannerAd(BannerAdEvent event)
	{
		LogUtil.v("IBannerAdCallbackProxy::onInitBannerAd");

		try
		{
			// Serialization runs before the platform check, so it happens even when neither CPP
			// nor UNITY is active. A serialization error skips forwarding and is only logged.
			String eventJson = SerializationHelper.serialize(event, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onInitBannerAd(callbackType().toOrdinal(), callbackId(), eventJson);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				// A registered object that does not implement UnityProxy throws ClassCastException
				// here. A null result throws NullPointerException on the next line. Both end in
				// the catch below.
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onInitBannerAd(callbackType().toOrdinal(), callbackId(), eventJson);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	/**
	 * This method is implemented in native code and bound through JNI by class name, method name
	 * and this exact parameter list. Renaming it or changing its parameters breaks the link when
	 * it is called, raising UnsatisfiedLinkError.
	 */
	private static native void native_onInitBannerAd(int callbackType, int callbackId, String eventJson);

	// BannerAdCallback.onLoadBannerAd(BannerAdEvent event, BannerAdResponse response)
	@Override
	public void onLoadBannerAd(BannerAdEvent event, BannerAdResponse response)
	{
		LogUtil.v("IBannerAdCallbackProxy::onLoadBannerAd");

		try
		{
			String eventJson = SerializationHelper.serialize(event, String.class);
			// The event and the response are serialized separately and passed as two strings,
			// matching the four-parameter native and UnityProxy signatures.
			String responseJson = SerializationHelper.serialize(response, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onLoadBannerAd(callbackType().toOrdinal(), callbackId(), eventJson, responseJson);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				// Both the Unity route and the native route receive the same callback type
				// ordinal, callback id and JSON strings, so receivers on either side decode
				// identical data.
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onLoadBannerAd(callbackType().toOrdinal(), callbackId(), eventJson, responseJson);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onLoadBannerAd(int callbackType, int callbackId, String eventJson, String responseJson);

	// BannerAdCallback.onDismissBannerAd(BannerAdEvent event)
	@Override
	public void onDismissBannerAd(BannerAdEvent event)
	{
		LogUtil.v("IBannerAdCallbackProxy::onDismissBannerAd");

		try
		{
			String eventJson = SerializationHelper.serialize(event, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onDismissBannerAd(callbackType().toOrdinal(), callbackId(), eventJson);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onDismissBannerAd(callbackType().toOrdinal(), callbackId(), eventJson);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onDismissBannerAd(int callbackType, int callbackId, String eventJson);

	// BannerAdCallback.onFailBannerAd(BannerAdEvent event, GalnofenException exception)
	@Override
	public void onFailBannerAd(BannerAdEvent event, GalnofenException exception)
	{
		LogUtil.v("IBannerAdCallbackProxy::onFailBannerAd");

		try
		{
			String eventJson = SerializationHelper.serialize(event, String.class);
			String exceptionJson = SerializationHelper.serialize(exception, String.class);

			// pass it to the platform
			if (Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onFailBannerAd(callbackType().toOrdinal(), callbackId(), eventJson, exceptionJson);
			}
			else if (Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(BannerAdCallbackProxy.class);
				unityProxy.onFailBannerAd(callbackType().toOrdinal(), callbackId(), eventJson, exceptionJson);
			}
		}
		catch (Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onFailBannerAd(int callbackType, int callbackId, String eventJson, String exceptionJson);

	// UnityProxy interface for Unity to fulfill
	public interface UnityProxy
	{
		// BannerAdCallback.onInitBannerAd(BannerAdEvent event)
		void onInitBannerAd(int callbackType, int callbackId, String eventJson);

		// BannerAdCallback.onLoadBannerAd(BannerAdEvent event, BannerAdResponse response)
		void onLoadBannerAd(int callbackType, int callbackId, String eventJson, String responseJson);

		// BannerAdCallback.onDismissBannerAd(BannerAdEvent event)
		void onDismissBannerAd(int callbackType, int callbackId, String eventJson);

		// BannerAdCallback.onFailBannerAd(BannerAdEvent event, GalnofenException exception)
		void onFailBannerAd(int callbackType, int callbackId, String eventJson, String exceptionJson);
	};
};
