/*
 * Robolectric tests that drive the SDK through its bridge classes the way a Unity game does:
 * static methods take object handles (longs) and JSON strings, and answer with JSON, a bare
 * handle, an empty string or null. Before each test an ApiServer is started and the SDK is booted
 * against it; after each test the server is stopped. Results that come later arrive on UnityProxy
 * lambdas registered with CallbackManager. Each lambda stores into an AtomicReference that
 * TestHost.await reads. Other tests pin down SerializationHelper's handle and JSON rules and how
 * BannerAdView sits in a real activity's content view.
 */
package galnofen.bridge;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.GalnofenUnityActivity;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.membership.Identity;
import galnofen.android.bannerad.BannerAdEvent;
import galnofen.android.bannerad.BannerAdSize;
import galnofen.android.impl.ui.Dimension;
import galnofen.bridge.appstate.AppStateBridge;
import galnofen.bridge.bannerad.BannerAdCallbackProxy;
import galnofen.bridge.bannerad.BannerAdEventBridge;
import galnofen.bridge.appstate.AppStatesBridge;
import galnofen.bridge.appstate.BackupAppStateCallbackProxy;
import galnofen.bridge.appstate.BackupAppStateCommandBridge;
import galnofen.bridge.membership.CreateMemberCallbackProxy;
import galnofen.bridge.membership.CreateMemberCommandBridge;
import galnofen.bridge.membership.MemberBridge;
import galnofen.bridge.membership.MembersBridge;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import galnofen.bridgehelper.bannerad.BannerAdView;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.await;
import static galnofen.TestHost.boot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Set by the setup method and read by the teardown method, so each test gets its own server.
     */
    private ApiServer server;

    @Before
    public void bootAUnityGame() throws Exception {
        // The server is started first because boot is given it.
        server = ApiServer.start();
        boot(server);
    }

    @After
    public void stopServer() {
        // Stopping each test's server lets the next test start its own.
        server.stop();
    }

    @Test
    public void aUnityGameBacksUpAppStateThroughTheBridge() throws Exception {
        assertSame(Bridge.Platform.UNITY, Bridge.getPlatform());
        // The header that the modvars carry must name the Unity platform under via.platform.
        JSONObject header = GalnofenInternal.getInstance().getGalnofenServices().getModvarsManager().produce().getJSONObject("extraApiHeader");
        assertEquals("Unity/Release/Device", header.getJSONObject("via").getString("platform"));
        AtomicReference<String> heard = new AtomicReference<String>();
        // The proxy joins its arguments with spaces so that a single string comparison checks
        // them. The expected "0 7 game null" reads as type 0, callback id 7 (set below), keyspace
        // "game" and no exception.
        CallbackManager.registerUnityProxy(BackupAppStateCallbackProxy.class, (BackupAppStateCallbackProxy.UnityProxy)
                (type, id, keyspace, context, exception) -> heard.set(type + " " + id + " " + keyspace + " " + exception));

        // getAppState wraps the new object's handle as {"result": handle}.
        long game = new JSONObject(AppStatesBridge.getAppState___AppState_String("game")).getLong("result");
        // Void methods answer "" on success, and getters wrap their value in {"result": ...}.
        assertEquals("", AppStateBridge.set___void_String_String(game, "score", "10"));
        assertEquals("{\"result\":\"10\"}", AppStateBridge.get___String_String(game, "score"));
        assertEquals("", AppStateBridge.save___void(game));

        // Unlike getAppState, backup answers the command's handle as bare decimal text.
        long backup = Long.parseLong(AppStateBridge.backup___BackupAppStateCommand(game));
        // 7 is a callback id the game chooses; getCallback hands it back unchanged.
        BackupAppStateCommandBridge.setCallback___BackupAppStateCommand_BackupAppStateCallback(backup, 7);
        assertEquals(7, BackupAppStateCommandBridge.getCallback___BackupAppStateCallback(backup));
        BackupAppStateCommandBridge.execute___Void(backup);

        assertEquals("0 7 game null", await(heard));
    }

    @Test
    public void aUnityGameCreatesAMemberThroughTheBridge() throws Exception {
        AtomicReference<String> heard = new AtomicReference<String>();
        CallbackManager.registerUnityProxy(CreateMemberCallbackProxy.class, (CreateMemberCallbackProxy.UnityProxy)
                (type, id, member, context, exception) -> heard.set(member));

        // The Identity and MemberProfile cross as JSON objects; the answer is the command's
        // handle.
        long command = Long.parseLong(MembersBridge.create___CreateMemberCommand_Identity_MemberProfile(
                "{\"provider\":\"device\",\"id\":\"alice\"}", "{\"name\":\"Alice\"}"));
        // The context is stored as JSON and read back verbatim after execution.
        CreateMemberCommandBridge.setCallbackContext___CreateMemberCommand_CallbackContext(command, "{\"level\":\"3\"}");
        CreateMemberCommandBridge.setCallback___CreateMemberCommand_CreateMemberCallback(command, 1);
        CreateMemberCommandBridge.execute___Void(command);

        // The proxy's member argument is a handle in text form, which MemberBridge then takes as a
        // long.
        long member = Long.parseLong(await(heard));
        assertEquals("m1", MemberBridge.getMemberId___String(member));
        assertEquals("{\"level\":\"3\"}", CreateMemberCommandBridge.getCallbackContext___CallbackContext(command));
        // After execution, validate does not throw to the caller; it answers a serialized
        // IllegalCommandStateException, so only the type name is checked.
        assertTrue(CreateMemberCommandBridge.validate___void(command).contains("galnofen.android.IllegalCommandStateException"));
    }

    @Test
    public void errorsComeBackAsTheMethodsSay() throws Exception {
        // 424242 was never retained, so the lookup fails and get answers an exception object typed
        // IllegalArgumentException.
        JSONObject unknown = new JSONObject(AppStateBridge.get___String_String(424242, "score"));
        assertEquals("java.lang.IllegalArgumentException", unknown.getJSONObject("exception").getString("type"));
        // For the same unknown handle, getKeyspace answers null instead of an exception object, so
        // each method's error shape has to be checked on its own.
        assertNull(AppStateBridge.getKeyspace___String(424242));

        // A keyspace starting "galnofen:" is refused with a message mentioning "reserved".
        JSONObject reserved = new JSONObject(AppStatesBridge.getAppState___AppState_String("galnofen:x"));
        assertTrue(reserved.getJSONObject("exception").getString("message").contains("reserved"));
        // Malformed identity JSON makes create answer null rather than an exception object.
        assertNull(MembersBridge.create___CreateMemberCommand_Identity_MemberProfile("{not json", "{\"name\":\"A\"}"));
    }

    @Test
    public void serializationKeepsValuesAsJsonAndObjectsAsHandles() throws Exception {
        Identity identity = new Identity("alice", Identity.Provider.Device);
        // Serializing to long retains the object and returns its handle, and the same instance
        // comes back from ObjectManager.
        long handle = SerializationHelper.serialize(identity, long.class);
        assertSame(identity, ObjectManager.getObject(handle));
        // Serializing to String gives that handle's decimal text, and deserializing that text
        // returns the very same instance. A JSON object, by contrast, builds a new Identity.
        assertEquals(String.valueOf(handle), SerializationHelper.serialize(identity, String.class));
        assertSame(identity, SerializationHelper.deserialize(String.valueOf(handle), new TypeToken<Identity>() {}));
        assertEquals("alice", SerializationHelper.deserialize("{\"provider\":\"device\",\"id\":\"alice\"}", new TypeToken<Identity>() {}).getIdentityId());
        // Enums cross as ordinals: Facebook serializes to 1, and 2 deserializes to Google.
        assertEquals(1, (int) SerializationHelper.serialize(Identity.Provider.Facebook, int.class));
        assertSame(Identity.Provider.Google, SerializationHelper.deserialize(2, new TypeToken<Identity.Provider>() {}));
        // Arrays become JSON array text.
        assertEquals("[\"a\",\"b\"]", SerializationHelper.serialize(new String[]{"a", "b"}, String.class));

        try {
            // An unknown handle such as -5 makes the lookup throw IllegalArgumentException.
            ObjectManager.getObject(-5);
            fail("unknown handle found");
        } catch (IllegalArgumentException expected) {
        }
        try {
            SerializationHelper.deserialize("{not json", new TypeToken<JSONObject>() {});
            fail("bad JSON read");
        } catch (Exception expected) {
        }
        // A thrown exception is wrapped as {"exception": {..., "message"}}.
        JSONObject thrown = new JSONObject(SerializationHelper.serializeThrownException(new IllegalStateException("boom")));
        assertEquals("boom", thrown.getJSONObject("exception").getString("message"));
    }

    @Test
    public void aMovedBannerIsLaidOutAtItsNewPlaceAtOnce() throws Exception {
        // setup() takes the activity through its full start, so the content view exists for the
        // banner.
        GalnofenUnityActivity activity = Robolectric.buildActivity(GalnofenUnityActivity.class).setup().get();
        BannerAdView banner = new BannerAdView(new View(activity));
        // Runs pending main-looper work so that the banner's initial setup is done before it is
        // moved.
        shadowOf(Looper.getMainLooper()).idle();

        // A single idle after setPosition must already put the first child at left 40, top 120.
        banner.setPosition(40, 120);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, banner.getChildAt(0).getLeft());
        assertEquals(120, banner.getChildAt(0).getTop());
    }

    @Test
    public void aBannerAdViewJoinsTheContentViewHiddenShowsAndLeaves() throws Exception {
        GalnofenUnityActivity activity = Robolectric.buildActivity(GalnofenUnityActivity.class).setup().get();
        BannerAdView banner = new BannerAdView(new View(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);

        // Building a BannerAdView adds it to the content view in the INVISIBLE state; show makes
        // it VISIBLE and remove detaches it.
        assertSame(content, banner.getParent());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        banner.show();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.remove();
        assertNull(banner.getParent());

        // The event carries its name, a callback proxy with id 5 and a cargo object.
        BannerAdEvent event = new BannerAdEvent("init", new BannerAdCallbackProxy(5), new JSONObject().put("slot", "top"));
        // Retaining the event gives the handle that the bridge methods take.
        long handle = ObjectManager.retainObject(event);
        // Setting a Dimension from JSON makes the size read back as Custom. The dimension itself
        // comes back as a handle to a Dimension object with width 320.
        BannerAdEventBridge.setBannerSize___void_Dimension(handle, "{\"width\":320,\"height\":50}");
        assertEquals(5, BannerAdEventBridge.getCallback___BannerAdCallback(handle));
        assertEquals("init", BannerAdEventBridge.getEvent___String(handle));
        assertEquals(BannerAdSize.Custom.ordinal(), BannerAdEventBridge.getBannerAdSize___BannerAdSize(handle));
        long dimension = Long.parseLong(BannerAdEventBridge.getBannerSizeDimension___Dimension(handle));
        assertEquals(320, ((Dimension) ObjectManager.getObject(dimension)).getWidth());
        assertEquals("{\"slot\":\"top\"}", BannerAdEventBridge.getCargo___JSONObject(handle));
    }
}
