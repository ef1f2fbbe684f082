/*
 * Forwards completed in-app purchases and mapped app events to the Facebook AppEventsLogger, and
 * mirrors the data-usage opt-out into the Facebook SDK settings. init reads the appId from envars.
 * Without an appId the SDK is not initialized, no logger exists, resume and pause do nothing, and
 * purchase and event reports are dropped. With an appId, init activates the app for the current
 * activity, creates the logger and applies the current opt-out; afterwards resume and pause
 * activate and deactivate the app for each activity. Event names are translated through the envars
 * "events" mapping before logging.
 */
package galnofen.android.impl.plugins;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AppEventsLogger;
import com.facebook.FacebookException;
import com.facebook.Settings;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import galnofen.android.CallbackContext;
import galnofen.android.appevent.ReportAppEventCallback;
import galnofen.android.appevent.impl.TrackIapCallback;
import galnofen.android.appevent.impl.TrackIapInfo;
import galnofen.android.impl.OptOutChangeCallback;
import galnofen.android.impl.optout.ChildSafe;
import galnofen.android.impl.plugin.BasePlugin;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.callbacks.ActivityLifecycleCallback;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.util.Mappings;

@ChildSafe
@Plugin(version="5.1.0", preload=true) 
public class FacebookadPlugin extends BasePlugin implements ReportAppEventCallback, TrackIapCallback, OptOutChangeCallback, ActivityLifecycleCallback, galnofen.android.impl.plugin.interfaces.Plugin {
	
	private static final Logger LOGGER = new Logger(FacebookadPlugin.class);
	
	private AppEventsLogger appEventsLogger;
	
	private String appId;

	@Override
	public void init() {
		// Null when envars has no appId, which skips SDK setup and leaves appEventsLogger null.
		appId = this.getEnvars().optString("appId", null);
		if (appId != null) {
			Settings.sdkInitialize(this.getGalnofenContext().getContext().getApplicationContext());
			AppEventsLogger.activateApp(this.getGalnofenServices().getActivityLifecycleHandler().getCurrentActivity(), appId);
			appEventsLogger = AppEventsLogger.newLogger(this.getGalnofenServices().getActivityLifecycleHandler().getCurrentActivity(), appId);
			// Applies the current opt-out state as soon as the logger exists, before any event is
			// logged.
			onOptOutChange();
		}
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		// As in init, nothing is activated without appId.
		if (appId != null) {
			AppEventsLogger.activateApp(activity, appId);
		}
	}
	
	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		if (appId != null) {
			AppEventsLogger.deactivateApp(activity, appId);
		}
	}

	@Override
	public void onPurchaseEventRequest(TrackIapInfo trackIapInfo) {
	}

	@Override
	public void onPurchaseEventComplete(TrackIapInfo trackIapInfo) {
		// The trackIap envar defaults to true, so purchases are reported unless it is explicitly
		// false.
		if (this.getEnvars().optBoolean("trackIap", true)) {
			if (appEventsLogger != null) {
				String currency = trackIapInfo.getCurrency();
				// A purchase without a currency code is not reported.
				if (currency != null) {
					try {
						// Currency.getInstance throws IllegalArgumentException for a code it does
						// not recognize, which ends the report here before anything is logged.
						Currency.getInstance(currency);
					} catch (IllegalArgumentException e) {
						LOGGER.d("Facebookad : currency code not supported");
						return;
					}
					Bundle params = new Bundle();
					params.putString("fb_content_type", "product");
					params.putString("fb_content_id", trackIapInfo.getAppStoreSku());
					params.putInt("fb_num_items", trackIapInfo.getQuantity());
					// The bundle carries the SKU as the content id and the quantity as the item
					// count; the price goes through BigDecimal.valueOf.
					appEventsLogger.logPurchase(BigDecimal.valueOf(trackIapInfo.getPrice()), Currency.getInstance(currency), params);
					LOGGER.d("Facebookad : iap tracked");
				}
			}
		}
	}

	@Override
	public void onPurchaseEventCancel(TrackIapInfo trackIapInfo) {
	}

	@Override
	public void onPurchaseEventFail(TrackIapInfo trackIapInfo,
			HashMap<String, String> error) {
	}

	@Override
	public void onRestoreEventRequest() {
	}

	@Override
	public void onRestoreEventComplete(HashMap<String, String> error) {
	}

	@Override
	public void onRestoreEventFail(HashMap<String, String> error) {
	}

	@Override
	public void onReportAppEvent(String appEventName,
			Map<String, String> payload, Activity activity,
			CallbackContext callbackContext) {
		// A null mapping result, like a missing logger, means nothing is logged.
		String fbEventName = getEventCodes(appEventName);
		if (appEventsLogger != null && fbEventName != null) {
			try {
				Bundle bundle = new Bundle();
				// Each payload entry becomes a string parameter; a null or empty payload sends the
				// event with an empty bundle.
				if (payload != null && payload.size() > 0) {
					for (String key : payload.keySet()) {
						bundle.putString(key, payload.get(key));
					}
				}
				appEventsLogger.logEvent(fbEventName, bundle);
				LOGGER.d("Facebookad : event tracked");
			} catch (FacebookException e) {
				LOGGER.d(e.getMessage());
			}
		}
	}
	
	@Override
	public void onOptOutChange() {
		// Passes the platform's limit-data-usage flag to the SDK; this runs even when no appId was
		// configured.
		Settings.setLimitEventAndDataUsage(this.getGalnofenContext().getContext(), this.getGalnofenServices().getOptOut().isLimitDataUsage());
	}
	
	private String getEventCodes(String appEventName) {
		// Reads the envars "events" object on each call rather than keeping the mapping.
		return new Mappings<String>(this.getEnvars().optJSONObject("events")).map(appEventName);
	}
	
}
