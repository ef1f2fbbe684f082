package galnofen.android.appevent;

import android.app.Activity;

import java.util.Map;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;

/**
 * Told on the system channel of each app event that the application reports.
 */
public interface ReportAppEventCallback extends Callback {

    /**
     * Heard on the system channel, so every listener there gets each reported event.
     */
    void onReportAppEvent(String appEventName, Map<String, String> payload, Activity activity,
                          CallbackContext callbackContext);
}
