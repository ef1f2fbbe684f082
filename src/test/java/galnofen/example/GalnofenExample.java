/*
 * Example run written as a single Robolectric test. It starts an ApiServer, creates
 * GalnofenUnityActivity, boots GalnofenClient against the server, and prints the SDK's state and
 * each plugin's envars. It then backs up and restores an app state, creates a member and makes it
 * current, and finally repeats a backup through the bridge classes with a registered UnityProxy.
 * Each asynchronous step writes to an AtomicReference that TestHost.waitUntil or await reads
 * before the next step runs. The server is stopped at the end.
 */
package galnofen.example;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galnofen.TestHost;
import galnofen.android.Configuration;
import galnofen.android.GalnofenClient;
import galnofen.android.GalnofenUnityActivity;
import galnofen.android.appstate.AppState;
import galnofen.android.appstate.AppStates;
import galnofen.android.impl.GalnofenInternal;
import galnofen.bridge.appstate.AppStateBridge;
import galnofen.bridge.appstate.AppStatesBridge;
import galnofen.bridge.appstate.BackupAppStateCallbackProxy;
import galnofen.bridge.appstate.BackupAppStateCommandBridge;
import galnofen.bridge.membership.MemberBridge;
import galnofen.bridge.membership.MembersBridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.android.membership.Identity;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;
import galnofen.android.impl.plugin.BasePlugin;
import galnofen.stubs.ApiServer;

/**
 * The host's part, as a Unity game does it: launch the activity, boot the SDK on it against the
 * API server stand-in, print what came back. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GalnofenExample {

    @Test
    public void run() throws Exception {
        // The server must run first, since the configuration needs its URL.
        ApiServer server = ApiServer.start();
        // Only create() is run; the activity is not started or resumed.
        Activity activity = Robolectric.buildActivity(GalnofenUnityActivity.class).create().get();
        // Boot succeeds only if these credentials equal appKey and appSecret in the server's
        // settings; otherwise the server answers AUTH / INVALID_CREDENTIALS.
        GalnofenClient.boot(new Configuration("example-app-key", "example-app-secret").setApiUrl(server.getUrl()), activity);
        // SDK state is read only once boot has finished.
        TestHost.waitUntil(GalnofenClient::isReady);
        System.out.println("Galnofen SDK " + GalnofenClient.SDK_VERSION + " booted on " + activity.getClass().getSimpleName()
                + ": isReady=" + GalnofenClient.isReady() + ", ageRating=" + GalnofenClient.getAgeRating()
                + ", authorized=" + GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized());
        // Each plugin's envars are the ones the server's boot reply sent from its settings.
        for (BasePlugin plugin : GalnofenInternal.getInstance().getPluginManager().getPlugins()) {
            System.out.println("  envars of " + plugin.getClass().getSimpleName() + ": " + plugin.getEnvars());
        }

        // App state: kept on the device, backed up to the server and restored from it.
        AppState game = AppStates.getAppState("game");
        game.set("score", "10000");
        // The value is saved on the device before backup. The server applies a backup only when it
        // is built on the owner's current checksum, or when it replaces the state.
        game.save();
        AtomicReference<String> done = new AtomicReference<String>();
        game.backup().setCallback((keyspace, context, error) -> done.set("backup of " + keyspace + ": " + (error == null ? "ok" : error))).execute();
        TestHost.waitUntil(() -> done.get() != null);
        // getAndSet(null) prints the backup line and clears it, so the next waitUntil waits for
        // the restore's own result.
        System.out.println(done.getAndSet(null));
        // The server sends nothing back when the device's checksum matches its own, so after a
        // restore the score should still read 10000.
        game.restore().setCallback((keyspace, conflict, context, error) -> done.set("restore of " + keyspace + ": " + (error == null ? "ok" : error))).execute();
        TestHost.waitUntil(() -> done.get() != null);
        System.out.println(done.get() + ", score=" + game.get("score"));

        // Members: create one and make it the current member.
        AtomicReference<Member> created = new AtomicReference<Member>();
        Members.create(new Identity("alice", Identity.Provider.Device), new MemberProfile("Alice"))
                .setCallback((member, context, error) -> created.set(member)).execute();
        // Waits for the created member, then runs its asCurrent command. Members.getCurrent is
        // polled because that command also completes later.
        TestHost.await(created).asCurrent().execute();
        TestHost.waitUntil(() -> Members.getCurrent() != null);
        System.out.println("current member: " + Members.getCurrent().getMemberId() + " " + Members.getCurrent().getProfile().getName());

        // The same through the bridge, as a Unity game calls it: handles and JSON back, results on
        // the UnityProxy that the game registered.
        CallbackManager.registerUnityProxy(BackupAppStateCallbackProxy.class, (BackupAppStateCallbackProxy.UnityProxy)
                (type, id, keyspace, context, exception) -> done.set("bridge: backup callback " + id + " of " + keyspace + ", exception " + exception));
        String appState = AppStatesBridge.getAppState___AppState_String("level1");
        long handle = new JSONObject(appState).getLong("result");
        // Prints the raw bridge answers: a {"result": ...} wrapper for getters and "" for void
        // calls.
        System.out.println("bridge: getAppState -> " + appState + ", set -> '" + AppStateBridge.set___void_String_String(handle, "stars", "3")
                + "', get -> " + AppStateBridge.get___String_String(handle, "stars") + ", save -> '" + AppStateBridge.save___void(handle) + "'");
        long backup = Long.parseLong(AppStateBridge.backup___BackupAppStateCommand(handle));
        // 42 is the callback id that shows up in the proxy's printed line.
        BackupAppStateCommandBridge.setCallback___BackupAppStateCommand_BackupAppStateCallback(backup, 42);
        // done still holds the restore line; clearing it lets the next read pick up the bridge
        // callback's message instead.
        done.set(null);
        BackupAppStateCommandBridge.execute___Void(backup);
        System.out.println(TestHost.await(done));
        // getCurrent answers the current member's handle as text, which MemberBridge takes as a
        // long.
        System.out.println("bridge: current member -> " + MembersBridge.getCurrent___Member() + ", its id -> "
                + MemberBridge.getMemberId___String(Long.parseLong(MembersBridge.getCurrent___Member())));
        server.stop();
    }
}
