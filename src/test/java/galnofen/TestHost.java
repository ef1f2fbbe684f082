package galnofen;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.Configuration;
import galnofen.android.GalnofenClient;
import galnofen.android.GalnofenUnityActivity;
import galnofen.android.membership.Identity;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;
import galnofen.stubs.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: the activity, the API server stand-in, and waiting for replies.
 */
public class TestHost {

    /**
     * Launches the Unity activity, boots the SDK on it against the server and waits until it is
     * ready.
     */
    public static GalnofenUnityActivity boot(ApiServer server, String appKey, String appSecret) throws Exception {
        // The application and the activity each get a foreground process entry, since each may
        // answer through its own ActivityManager.
        setImportance(RuntimeEnvironment.getApplication(), RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // get() gives the activity without running its lifecycle; the boot uses it as it is.
        GalnofenUnityActivity activity = Robolectric.buildActivity(GalnofenUnityActivity.class).get();
        setImportance(activity, RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // A null server leaves the API URL null.
        GalnofenClient.boot(new Configuration(appKey, appSecret).setApiUrl(server == null ? null : server.getUrl()), activity);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return GalnofenClient.isReady();
            }
        });
        return activity;
    }

    public static GalnofenUnityActivity boot(ApiServer server) throws Exception {
        return boot(server, server.getSettings().getString("appKey"), server.getSettings().getString("appSecret"));
    }

    /**
     * Runs the main thread's queue until the condition holds; fails after ten seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Work posted to the main looper runs only when it is idled here, so readiness that
            // depends on that work would never come without it.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background threads, such as the server's replies, progress
            // between checks.
            Thread.sleep(5);
        }
    }

    /**
     * Takes the server down once it has answered a request, before the device handles the answer,
     * so that the requests that the answer leads to fail.
     */
    public static void stopOnceAnswered(ApiServer server) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Waits while the main looper has nothing queued; the first queued task is taken as the
        // server's answer arriving.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for an answer");
            }
            Thread.sleep(5);
        }
        // The looper is not idled, so the answer stays queued until the test runs it after the
        // server is down.
        server.stop();
    }

    /**
     * Sends an API call to the server as the SDK sends it, as another device would.
     *
     * @return the server's reply
     */
    public static JSONObject call(ApiServer server, String method, JSONObject params) throws Exception {
        // Posts the same {"method", "params"} body that the SDK sends, but from outside the SDK.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl()).openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(new JSONObject().put("method", method).put("params", params).toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        // The \A delimiter makes next() return the whole reply at once; an empty reply makes
        // next() throw NoSuchElementException.
        Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return new JSONObject(in.next());
    }

    /**
     * Waits until a callback has set the reference, and gives what it set.
     */
    public static <T> T await(final AtomicReference<T> result) throws Exception {
        // Null means not yet set, so a callback that sets null is never seen and the wait times
        // out.
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * Creates a member with a device identity and a profile of that name.
     */
    public static Member createMember(String name) throws Exception {
        // Holds the member or the exception, whichever the callback gives; an exception makes the
        // cast below throw ClassCastException.
        AtomicReference<Object> created = new AtomicReference<Object>();
        Members.create(new Identity(name, Identity.Provider.Device), new MemberProfile(name))
                .setCallback((member, context, e) -> created.set(e != null ? e : member)).execute();
        return (Member) await(created);
    }

    public static Member setCurrent(Member member) throws Exception {
        AtomicReference<Member> current = new AtomicReference<Member>();
        // Only the member is recorded; when it is null the wait times out.
        member.asCurrent().setCallback((m, context, e) -> current.set(m)).execute();
        return await(current);
    }

    public static void setImportance(Context context, int importance) {
        // The process list is replaced by this one entry for the current process.
        RunningAppProcessInfo info = new RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null);
        info.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }
}
