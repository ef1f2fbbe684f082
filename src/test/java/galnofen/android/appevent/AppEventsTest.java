/*
 * Checks, by the Facebook AppEventsLogger log, what the booted SDK passes on: activation and
 * deactivation, mapped app events, purchases, the child-directed data limit and the trackIap
 * switch. It also checks that nothing is logged without an appId, and how Play Services presence
 * shows in the modvars and the context. Events and purchases are fed straight to the callback
 * center's system and default channel callbacks, and each test reads only the log lines written
 * since it began.
 */
package galnofen.android.appevent;

import android.content.pm.PackageInfo;

import com.facebook.AppEventsLogger;
import com.facebook.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import galnofen.android.AgeRating;
import galnofen.android.GalnofenClient;
import galnofen.android.GalnofenUnityActivity;
import galnofen.android.appevent.impl.TrackIapCallback;
import galnofen.android.appevent.impl.TrackIapInfo;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.boot;
import static galnofen.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {

    private ApiServer server;
    /**
     * The log size at setup; newLines reads only what was appended after it.
     */
    private int logged;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        logged = AppEventsLogger.getLog().size();
    }

    @After
    public void stopServer() {
        server.stop();
        // The age rating is set through the static client, so it is reset for the next test.
        GalnofenClient.setAgeRating(AgeRating.Unrated);
    }

    @Test
    public void facebookHearsActivationsOptOutEventsAndPurchases() throws Exception {
        ActivityController<GalnofenUnityActivity> controller = Robolectric.buildActivity(GalnofenUnityActivity.class);
        boot(server);
        // The lifecycle is driven only after boot, so the resume and pause reach the SDK and give
        // the activate and deactivate lines.
        controller.create().start().resume().pause();
        // A child-directed rating must turn on Facebook's limit on event and data usage.
        GalnofenClient.setAgeRating(AgeRating.ChildDirected);
        assertTrue(Settings.getLimitEventAndDataUsage(RuntimeEnvironment.getApplication()));

        reportEvent("level_up");
        // "unmapped" and the currency "XXZ" are expected to be dropped, so only the mapped event
        // and the USD purchase appear.
        reportEvent("unmapped");
        purchase("USD");
        purchase("XXZ");

        List<String> log = newLines();
        assertEquals("activate example-facebook-app", log.get(0));
        assertTrue(log.contains("deactivate example-facebook-app"));
        assertEquals(1, count(log, "event example-facebook-app fb_mobile_level_achieved"));
        assertEquals(0, count(log, "unmapped"));
        assertEquals(1, count(log, "purchase example-facebook-app 4.99 USD"));
        assertEquals(0, count(log, "XXZ"));
    }

    @Test
    public void purchasesAreNotLoggedWithTrackIapOff() throws Exception {
        boot(server);
        // trackIap is turned off for the facebookad plugin after boot, before the purchase.
        GalnofenInternal.getInstance().getPluginManager().overlayEnvars("facebookad", new JSONObject().put("trackIap", false));
        purchase("USD");
        assertEquals(0, count(newLines(), "purchase"));
    }

    @Test
    public void withoutAnAppIdNothingIsLogged() throws Exception {
        // Boots with no API server, so no appId reaches the plugin.
        boot(null, "no-key", "no-secret");
        reportEvent("level_up");
        purchase("USD");
        assertTrue(newLines().isEmpty());

        // Started with the server's envars, which give no appId.
        server.getSettings().getJSONObject("envars").getJSONObject("facebookad").remove("appId");
        ActivityController<GalnofenUnityActivity> controller = Robolectric.buildActivity(GalnofenUnityActivity.class);
        boot(server);
        controller.create().start().resume().pause();
        reportEvent("level_up");
        assertTrue(newLines().toString(), newLines().isEmpty());
    }

    @Test
    public void theAdvertisingIdIsPublishedAfterBoot() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Registering a package under that name makes Play Services look installed to the SDK.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        boot(server);

        waitUntil(() -> modvars().has("googleAdvertising"));
        assertFalse(modvars().getJSONObject("googleAdvertising").getBoolean("limitAdTracking"));
        assertTrue(GalnofenInternal.getInstance().getGalnofenContext().isGooglePlayServiceSupported());
    }

    @Test
    public void withoutPlayServicesTheContextRecordsItUnsupported() throws Exception {
        boot(server);
        // The support flag is set some time after boot, so the test waits for it before checking.
        waitUntil(() -> !GalnofenInternal.getInstance().getGalnofenContext().isGooglePlayServiceSupported());
        assertFalse(modvars().has("googleAdvertising"));
        assertTrue(GalnofenClient.isReady());
    }

    private static JSONObject modvars() {
        return GalnofenInternal.getInstance().getGalnofenServices().getModvarsManager().produce();
    }

    private static CallbackCenter callbackCenter() {
        return GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter();
    }

    private static void reportEvent(String name) {
        callbackCenter().getCallbackOnSystemAndDefaultChannel(ReportAppEventCallback.class)
                .onReportAppEvent(name, Collections.singletonMap("level", "2"), null, null);
    }

    private static void purchase(String currency) {
        callbackCenter().getCallbackOnSystemAndDefaultChannel(TrackIapCallback.class)
                .onPurchaseEventComplete(new TrackIapInfo("gold_pack", 4.99, currency, 1));
    }

    private List<String> newLines() {
        List<String> log = AppEventsLogger.getLog();
        return log.subList(logged, log.size());
    }

    private static int count(List<String> log, String part) {
        int n = 0;
        for (String line : log) {
            // Matches substrings, so a line counts for any part it contains, such as "purchase".
            n += line.contains(part) ? 1 : 0;
        }
        return n;
    }
}
