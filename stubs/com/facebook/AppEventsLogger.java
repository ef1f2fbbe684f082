package com.facebook;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for Facebook's app-events logger (an ad service, not rebuilt here): nothing is sent
 * anywhere; it keeps the activations, events and purchases it was given, so that a run can read
 * them back.
 */
public class AppEventsLogger {

    private static final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private final String appId;

    private AppEventsLogger(String appId) {
        this.appId = appId;
    }

    public static void activateApp(Context context, String appId) {
        log.add("activate " + appId);
    }

    public static void deactivateApp(Context context, String appId) {
        log.add("deactivate " + appId);
    }

    /**
     * Each call makes a logger that holds only the app id; the context is not used here, unlike
     * Facebook's SDK.
     */
    public static AppEventsLogger newLogger(Context context, String appId) {
        return new AppEventsLogger(appId);
    }

    public void logEvent(String eventName, Bundle parameters) {
        log.add("event " + appId + " " + eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        log.add("purchase " + appId + " " + purchaseAmount + " " + currency.getCurrencyCode() + " " + parameters);
    }

    /**
     * @return what the app logged so far, one line each, e.g. "event APP_ID fb_mobile_level_achieved Bundle[...]"
     */
    public static List<String> getLog() {
        return new ArrayList<String>(log);
    }
}
