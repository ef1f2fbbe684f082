/*
 * Tests the customer support takeover plugin, which shows a WebView page over a
 * GalnofenUnityActivity and links it to the SDK through a JavaScript interface. Setup boots
 * against a stub ApiServer, builds the activity, looks up the plugin by name and makes a new
 * member, Alice, current. showPage loads a takeover, waits for its show event and returns the
 * newest child of the content view. Page calls go through the interface's invoke method with a
 * JSON argument holding a callbackId, and answers reach the page as evaluated JavaScript, which
 * answer() parses back to JSON.
 */
package galnofen.android.takeover;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.GalnofenUnityActivity;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.plugins.CustomersupportPlugin;
import galnofen.android.impl.plugins.WebviewPlugin;
import galnofen.android.membership.Identity;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;
import galnofen.android.takeover.impl.TakeoverRequest;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.await;
import static galnofen.TestHost.boot;
import static galnofen.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest {

    private ApiServer server;
    private GalnofenUnityActivity activity;
    private CustomersupportPlugin plugin;

    @Before
    public void bootWithACurrentMember() throws Exception {
        server = ApiServer.start();
        boot(server);
        activity = Robolectric.buildActivity(GalnofenUnityActivity.class).setup().get();
        // The plugin is looked up by the name "customersupport" and cast so its takeover methods
        // can be called directly.
        plugin = (CustomersupportPlugin) GalnofenInternal.getInstance().getPluginManager().getPlugin("customersupport");
        AtomicReference<Member> alice = new AtomicReference<Member>();
        Members.create(new Identity("alice", Identity.Provider.Device), new MemberProfile("Alice"))
                .setCallback((member, context, e) -> alice.set(member)).execute();
        // asCurrent runs without a callback, so waitUntil polls until the current member is set
        // before any test starts.
        await(alice).asCurrent().execute();
        waitUntil(() -> Members.getCurrent() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheCustomerSupportPageOverTheActivity() throws Exception {
        WebView page = showPage();

        // The page HTML greets the current member by the profile name given in setup.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("How can we help, Alice?"));
        assertTrue(page.isVerticalScrollBarEnabled());
    }

    @Test
    public void thePageCallsTheSdksMethodsAndHearsTheAnswers() throws Exception {
        WebView page = showPage();
        // The test calls the interface the WebView exposes to scripts under
        // WebviewPlugin.JAVASCRIPT_INTERFACE, as page script would.
        WebviewPlugin.HmiInterface hmi = (WebviewPlugin.HmiInterface) shadowOf(page).getJavascriptInterface(WebviewPlugin.JAVASCRIPT_INTERFACE);

        JSONObject current = answer(page, () -> hmi.invoke("membershipGetCurrentMember", "{\"callbackId\":\"1\"}"));
        assertEquals("Alice", current.getJSONObject("result").getJSONObject("profile").getString("name"));

        JSONObject created = answer(page, () -> hmi.invoke("membershipCreateMember",
                "{\"callbackId\":\"2\",\"name\":\"Bob\",\"identity\":{\"provider\":\"device\",\"id\":\"bob\"}}"));
        assertEquals("Bob", created.getJSONObject("result").getJSONObject("profile").getString("name"));

        // The member is passed as the JSON object the page received from the first call.
        JSONObject apps = answer(page, () -> hmi.invoke("membershipFindInstalledApps", "{\"callbackId\":\"3\",\"member\":"
                + current.getJSONObject("result") + "}"));
        assertEquals("Example Game", apps.getJSONArray("result").getJSONObject(0).getString("name"));
    }

    @Test
    public void thePageFindsOrCreatesAMember() throws Exception {
        WebView page = showPage();
        WebviewPlugin.HmiInterface hmi = (WebviewPlugin.HmiInterface) shadowOf(page).getJavascriptInterface(WebviewPlugin.JAVASCRIPT_INTERFACE);
        String identity = ",\"identity\":{\"provider\":\"device\",\"id\":\"bob\"}}";

        JSONObject created = answer(page, () -> hmi.invoke("membershipFindOrCreateMember", "{\"callbackId\":\"1\",\"name\":\"Bob\"" + identity));
        assertEquals("Bob", created.getJSONObject("result").getJSONObject("profile").getString("name"));
        // The same identity with a different name returns the existing member, still named "Bob".
        JSONObject found = answer(page, () -> hmi.invoke("membershipFindOrCreateMember", "{\"callbackId\":\"2\",\"name\":\"Robert\"" + identity));
        assertEquals("Bob", found.getJSONObject("result").getJSONObject("profile").getString("name"));
    }

    @Test
    public void backTakesTheShownPageOffTheActivity() throws Exception {
        // Two pages are stacked; back removes only the top one and leaves the first on the content
        // view.
        WebView first = showPage();
        WebView second = showPage();

        // Robolectric's WebView takes no focus, so the key goes to the page as the window hands it
        // to the focused view.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(second.getParent());
        assertSame(activity.findViewById(android.R.id.content), first.getParent());
    }

    @Test
    public void aSubscribedPageHearsEachChangeOfCurrentMember() throws Exception {
        WebView page = showPage();
        WebviewPlugin.HmiInterface hmi = (WebviewPlugin.HmiInterface) shadowOf(page).getJavascriptInterface(WebviewPlugin.JAVASCRIPT_INTERFACE);
        // Subscribes once; each later change of current member is answered to the page under this
        // callbackId.
        hmi.invoke("memberCurrentMemberChange", "{\"callbackId\":\"sub\"}");

        Member alice = Members.getCurrent();

        JSONObject unset = answer(page, () -> Members.unsetCurrent().execute());
        // After unsetting, the answer carries a null result; setting Alice again carries her
        // profile.
        assertTrue(unset.isNull("result"));
        JSONObject set = answer(page, () -> alice.asCurrent().execute());
        assertEquals("Alice", set.getJSONObject("result").getJSONObject("profile").getString("name"));
    }

    @Test
    public void anUnknownMethodIsAnsweredWithAnError() throws Exception {
        WebView page = showPage();
        WebviewPlugin.HmiInterface hmi = (WebviewPlugin.HmiInterface) shadowOf(page).getJavascriptInterface(WebviewPlugin.JAVASCRIPT_INTERFACE);

        JSONObject answer = answer(page, () -> hmi.invoke("noSuchMethod", "{\"callbackId\":\"9\"}"));
        // An unknown method name is answered with an error object rather than a result.
        assertTrue(answer.getJSONObject("error").getString("msg").contains("Unknown method noSuchMethod"));
    }

    @Test
    public void anotherFeatureIsRefusedAndOfflineNothingIsAvailable() throws Exception {
        AtomicReference<TakeoverException> failed = new AtomicReference<TakeoverException>();
        // Only the fail reference is given, since the "leaderboard" feature is expected to fail
        // with TakeoverFeatureNotSupportedException.
        plugin.loadTakeover(plugin.setDefaultValues(new TakeoverRequest("leaderboard", new Listener(null, failed))));
        assertSame(TakeoverFeatureNotSupportedException.class, await(failed).getClass());
        assertFalse(plugin.isAvailable(new TakeoverRequest("leaderboard", null)));

        // A request with a null feature filled with defaults reports status 1 while a network is
        // active and 0 once the active network info is removed.
        TakeoverRequest request = plugin.setDefaultValues(new TakeoverRequest(null, null));
        assertEquals(1, plugin.getAvailability(request).getStatus());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, plugin.getAvailability(request).getStatus());
    }

    private WebView showPage() throws Exception {
        AtomicReference<TakeoverEvent> shown = new AtomicReference<TakeoverEvent>();
        // Only the show reference is given; the default feature is expected to be "userfeedback".
        plugin.loadTakeover(plugin.setDefaultValues(new TakeoverRequest(null, new Listener(shown, null))));
        assertEquals("userfeedback", await(shown).getFeature());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The newest page is the last child of the content view.
        return (WebView) content.getChildAt(content.getChildCount() - 1);
    }

    /** Runs what makes the page hear an answer, and gives the answer. */
    private static JSONObject answer(WebView page, ThrowingRunnable action) throws Exception {
        // Captures the script from before the action so the wait ends only on a new one.
        String before = shadowOf(page).getLastEvaluatedJavascript();
        action.run();
        waitUntil(() -> shadowOf(page).getLastEvaluatedJavascript() != null && !shadowOf(page).getLastEvaluatedJavascript().equals(before));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Takes the text between the first ", " and the last ")", so a script of the form f(id,
        // {...}) yields the JSON object {...}.
        return new JSONObject(script.substring(script.indexOf(", ") + 2, script.lastIndexOf(")")));
    }

    /**
     * Lets answer() take actions that throw checked exceptions.
     */
    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * Forwards show and fail events into the references it is given; a test passes null for the
     * outcome it does not expect.
     */
    private static class Listener implements TakeoverCallback {
        private final AtomicReference<TakeoverEvent> shown;
        private final AtomicReference<TakeoverException> failed;

        Listener(AtomicReference<TakeoverEvent> shown, AtomicReference<TakeoverException> failed) {
            this.shown = shown;
            this.failed = failed;
        }

        public void onShowTakeover(TakeoverEvent takeoverEvent) {
            shown.set(takeoverEvent);
        }

        public void onFailTakeover(TakeoverEvent takeoverEvent, TakeoverException exception) {
            failed.set(exception);
        }
    }
}
