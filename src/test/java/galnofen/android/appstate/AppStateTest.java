/*
 * Robolectric tests that drive the app-state API of the keyspace "game" against a stub API server
 * started fresh for each test. Setup boots the client against that server, and each test changes
 * local state with set, unset and save, then runs asynchronous backup, restore or
 * conflict-resolution commands through helpers that wait for the callback and return the reported
 * error or null. To play another device, some tests write to the server directly with call(...),
 * passing an appChecksum hashed from the key-value text the write builds on, such as "score10" for
 * score=10. Other tests cover the lock timeout, server-supplied limits, name validation and a
 * refused login.
 */
package galnofen.android.appstate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

import galnofen.android.AccessDeniedException;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.plugins.AppstatePlugin;
import galnofen.android.impl.util.Conversion;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.boot;
import static galnofen.TestHost.call;
import static galnofen.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    /**
     * Started anew in each setup and stopped after each test, so no backup carries over between
     * tests.
     */
    private ApiServer server;
    /**
     * Fetched once per test; later boot(server) calls inside a test keep using this same handle.
     */
    private AppState game;

    @Before
    public void bootAgainstTheServer() throws Exception {
        server = ApiServer.start();
        boot(server);
        // Fetched after boot, so the handle belongs to the client that was just booted against
        // this test's server.
        game = AppStates.getAppState("game");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void localAppStateSurvivesANewBoot() throws Exception {
        game.set("score", "10");
        game.set("level", "3");
        game.save();
        // A second boot against the same server; the values read next come from the local save,
        // since nothing was backed up.
        boot(server);

        assertEquals("10", game.get("score"));
        assertTrue(game.containsKey("level"));
        // The keys helper sorts, so this check does not depend on the order getKeys returns.
        assertEquals(Arrays.asList("level", "score"), keys(game));
        game.unset("level");
        assertEquals(Collections.singletonList("score"), keys(game));
    }

    @Test
    public void backupSendsTheSavedStateToTheServer() throws Exception {
        game.set("score", "10");
        game.set("level", "3");
        game.save();
        // Null means the backup callback reported no error.
        assertNull(backup());
        // Every backed-up name counts as applied, so the next backup builds on both.
        game.unset("level");
        game.save();
        assertNull(backup());

        // The server holds the backup: a restore on the same state finds nothing to change.
        assertNull(restore().getError());
        // An empty appChecksum asks for the stored data; after the second backup the server holds
        // only score, because the removal of level was sent too.
        assertEquals("{\"score\":\"10\"}", call(server, "getAppState", new JSONObject().put("owner", "game").put("appChecksum", ""))
                .getJSONObject("params").getJSONObject("appState").getJSONObject("data").toString());
    }

    @Test
    public void restoreHandsAConflictFromAnotherDevicesBackup() throws Exception {
        backUpScoreTenThenLetAnotherDeviceWriteNinetyNine();

        Restored restored = restore();

        // The exact class is checked, and the conflict carries the other device's data (score 99)
        // rather than the local 10.
        assertSame(AppStateConflictException.class, restored.getError().getClass());
        assertEquals("99", restored.conflict.getData().getString("score"));
        // The "ctx" context set in the restore helper comes back with the conflict callback.
        assertEquals("ctx", restored.context.get("id"));
    }

    @Test
    public void resolvingWithTheServerVersionTakesTheServersState() throws Exception {
        backUpScoreTenThenLetAnotherDeviceWriteNinetyNine();

        // Choosing the server version makes the local keyspace take score 99.
        assertNull(resolve(restore().conflict, VersionConflict.ResolutionStrategy.UseServerVersion));

        assertEquals("99", game.get("score"));
        // The resolved value was stored locally, so it is still there after a new boot.
        boot(server);
        assertEquals("99", game.get("score"));
    }

    @Test
    public void resolvingWithTheLocalVersionReplacesTheServersState() throws Exception {
        backUpScoreTenThenLetAnotherDeviceWriteNinetyNine();
        // Saved before resolving, so the local version sent to the server holds both score 10 and
        // lives 2.
        game.set("lives", "2");
        game.save();

        assertNull(resolve(restore().conflict, VersionConflict.ResolutionStrategy.UseLocalVersion));

        JSONObject serverCopy = call(server, "getAppState", new JSONObject().put("owner", "game").put("appChecksum", ""))
                .getJSONObject("params").getJSONObject("appState").getJSONObject("data");
        // The server copy now equals the local version, including the lives key that only the
        // device had.
        assertEquals("10", serverCopy.getString("score"));
        assertEquals("2", serverCopy.getString("lives"));
        // The next backup builds on the replaced state.
        game.set("score", "11");
        game.save();
        // This succeeds only if the checksum the device sends matches the state the resolution
        // wrote.
        assertNull(backup());
    }

    @Test
    public void aBackupBuiltOnAnOldStateFailsWithTheRegisteredException() throws Exception {
        backUpScoreTenThenLetAnotherDeviceWriteNinetyNine();
        game.set("score", "12");
        game.save();

        // The device still builds on score=10 while the server holds 99, so the checksums differ
        // and the server refuses the backup.
        GalnofenException error = backup();
        assertSame(AppStateBackupException.class, error.getClass());
        assertEquals("Checksum mismatched.", error.getMessage());
    }

    @Test
    public void aBackupAnswerWithNoCallbackStillAppliesTheJournal() throws Exception {
        game.set("score", "10");
        game.save();
        // Sent through the ApiManager with no callback, as the first backup of the keyspace, so
        // only the response handling can record that score=10 was applied.
        GalnofenInternal.getInstance().getGalnofenServices().getApiManager().execute("setAppState", new JSONObject().put("owner", "game")
                .put("appState", new JSONObject().put("data", new JSONObject().put("score", "10")))
                .put("appChecksum", Conversion.hash("", "SHA-1")));
        // Answered in order, so this backup's answer comes after the first one was handled.
        AtomicReference<Object> other = new AtomicReference<Object>();
        AppStates.getAppState("other").backup().setCallback((keyspace, context, error) -> other.set("done")).execute();
        // The direct call above has no callback, so this second command's callback is the only
        // signal that the earlier answer has been handled.
        waitUntil(() -> other.get() != null);

        // The next backup builds on the applied state.
        game.set("score", "11");
        game.save();
        // Passes only if the answer without a callback still moved the journal forward; otherwise
        // the checksum would build on the wrong state.
        assertNull(backup());
    }

    @Test
    public void aRestoreAppliesAPendingRemovalThatTheServerAlreadyHas() throws Exception {
        game.set("score", "10");
        game.set("level", "3");
        game.save();
        assertNull(backup());
        game.unset("level");
        game.save();
        // The removal reached the server, but its answer did not reach the device.
        call(server, "setAppState", new JSONObject().put("owner", "game")
                .put("appState", new JSONObject().put("data", new JSONObject().put("level", JSONObject.NULL)))
                .put("appChecksum", Conversion.hash("level3score10", "SHA-1")));

        // The server already matches the pending local removal, so the restore applies it without
        // reporting a conflict.
        assertNull(restore().getError());
        assertFalse(game.containsKey("level"));
        game.set("score", "11");
        game.save();
        // A passing backup shows the device and server now agree on the state the checksum is
        // built from.
        assertNull(backup());
    }

    @Test
    public void aRestoreThatFailsOnTheDeviceReportsTheFailure() throws Exception {
        game.set("score", "10");
        game.save();
        assertNull(backup());

        final Restored restored = new Restored();
        game.restore().setCallback((keyspace, conflict, context, error) -> {
            restored.error = error;
            restored.done = true;
        }).execute();
        // The store's database is closed right after the restore starts, so the restore's work on
        // the device fails and the callback reports it.
        GalnofenInternal.getInstance().getGalnofenServices().getStore().getDb().close();
        waitUntil(() -> restored.done);

        assertSame(AppStateRestoreFailedException.class, restored.getError().getClass());
    }

    @Test
    public void aReadThatWaitsTooLongForTheWriteLockTimesOut() throws Exception {
        // Reads the plugin's private rlock by reflection so that another thread can hold it.
        Field field = AppstatePlugin.class.getDeclaredField("rlock");
        field.setAccessible(true);
        final Lock otherReader = (Lock) field.get(GalnofenInternal.getInstance().getPluginManager().getPlugin("appstate"));
        // held makes sure the other thread owns the lock before the read starts; release lets that
        // thread unlock once the read has timed out.
        final CountDownLatch held = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            otherReader.lock();
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            // Unlocked on the same thread that locked it.
            otherReader.unlock();
        });
        reader.start();
        held.await();
        try {
            // The read cannot get its lock while the other thread holds rlock, so it waits and
            // then fails with a timeout.
            game.get("score");
            fail("read without the write lock");
        } catch (GalnofenException e) {
            assertSame(AppStateTimeoutException.class, e.getClass());
        } finally {
            // Done in finally, so the lock is released and the thread joined even when an
            // assertion fails.
            release.countDown();
            reader.join();
        }
    }

    @Test
    public void limitsComeFromTheServersEnvars() throws Exception {
        AppstatePlugin plugin = (AppstatePlugin) GalnofenInternal.getInstance().getPluginManager().getPlugin("appstate");
        // 100 is the rowCount the stub server sends in its envars.
        assertEquals(100, plugin.getEnvars().getJSONObject("limits").getInt("rowCount"));

        // Fills the keyspace to exactly 100 rows; overwriting an existing key adds no row, so the
        // update at key0 is still allowed.
        for (int i = 0; i < 100; i++) {
            game.set("key" + i, "v");
        }
        game.set("key0", "updated");
        // A 101st distinct key breaks rowCount.
        assertConstraint(() -> game.set("key100", "v"));
        assertConstraint(() -> game.set("k", repeat('v', 251)));
        // A separate keyspace, so the 100 rows in "game" cannot be the reason for rejection; a
        // 51-character key is one over the limit.
        assertConstraint(() -> AppStates.getAppState("names").set(repeat('k', 51), "v"));
        AppStates.getAppState("names").set(repeat('k', 50), repeat('v', 250));
    }

    @Test
    public void reservedAndEmptyNamesAreRejected() throws Exception {
        // A reserved-prefix name, a blank name and null must each throw AppStateException when the
        // handle is requested.
        for (String keyspace : new String[]{"galnofen:game", " ", null}) {
            try {
                AppStates.getAppState(keyspace);
                fail("keyspace accepted: " + keyspace);
            } catch (AppStateException expected) {
            }
        }
        try {
            game.set("galnofen:score", "1");
            fail("reserved key accepted");
        } catch (GalnofenException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Prefix 'galnofen:' is reserved."));
        }
        try {
            game.set("score", "");
            fail("empty value accepted");
        } catch (GalnofenException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Argument 'value' cannot be empty"));
        }
    }

    @Test
    public void anUnauthorizedApplicationIsDeniedAccess() throws Exception {
        // Booting with a wrong secret leaves the application unauthorized, so reads throw and
        // backups report AccessDeniedException.
        boot(server, "example-app-key", "wrong-secret");
        try {
            game.get("score");
            fail("read without authorization");
        } catch (GalnofenException e) {
            assertSame(AccessDeniedException.class, e.getClass());
        }
        assertSame(AccessDeniedException.class, backup().getClass());
    }

    /**
     * Backs up score=10, then writes score=99 to the server with a checksum built on "score10",
     * which matches the stored state, so the server accepts it and the device's copy is now out of
     * date.
     */
    private void backUpScoreTenThenLetAnotherDeviceWriteNinetyNine() throws Exception {
        game.set("score", "10");
        game.save();
        assertNull(backup());
        JSONObject reply = call(server, "setAppState", new JSONObject().put("owner", "game")
                .put("appState", new JSONObject().put("data", new JSONObject().put("score", "99")))
                .put("appChecksum", Conversion.hash("score10", "SHA-1")));
        // On failure the whole reply is printed as the assertion message.
        assertFalse(reply.toString(), reply.has("error"));
    }

    /**
     * Stores the error or the marker "done", so a non-null value always ends the wait; returns the
     * error or null.
     */
    private GalnofenException backup() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<Object>();
        game.backup().setCallback((keyspace, context, error) -> result.set(error != null ? error : "done")).execute();
        waitUntil(() -> result.get() != null);
        return result.get() instanceof GalnofenException ? (GalnofenException) result.get() : null;
    }

    /**
     * Filled by a restore callback; done is set last and is the flag the waits poll.
     */
    private static class Restored {
        VersionConflict conflict;
        CallbackContext context;
        GalnofenException error;
        boolean done;

        GalnofenException getError() {
            return error;
        }
    }

    private Restored restore() throws Exception {
        final Restored restored = new Restored();
        RestoreAppStateCommand command = game.restore().setCallback((keyspace, conflict, context, error) -> {
            restored.conflict = conflict;
            restored.context = context;
            restored.error = error;
            restored.done = true;
        });
        // The context that the conflict test expects to get back.
        command.setCallbackContext(new CallbackContext().put("id", "ctx"));
        command.execute();
        waitUntil(() -> restored.done);
        return restored;
    }

    /**
     * Asserts a conflict exists first, because restore leaves it null when there is nothing to
     * resolve; returns the callback's error or null.
     */
    private GalnofenException resolve(VersionConflict conflict, VersionConflict.ResolutionStrategy strategy) throws Exception {
        assertNotNull(conflict);
        final AtomicReference<Object> result = new AtomicReference<Object>();
        conflict.resolve(strategy).setCallback((keyspace, s, context, error) -> result.set(error != null ? error : s)).execute();
        waitUntil(() -> result.get() != null);
        return result.get() instanceof GalnofenException ? (GalnofenException) result.get() : null;
    }

    private interface Action {
        void run() throws Exception;
    }

    /**
     * Fails when the action returns normally, and with assertSame on getClass only
     * AppStateConstraintException itself passes, not a subclass.
     */
    private static void assertConstraint(Action action) throws Exception {
        try {
            action.run();
            fail("limit not enforced");
        } catch (GalnofenException e) {
            assertSame(AppStateConstraintException.class, e.getClass());
        }
    }

    /**
     * Collects every key and sorts them, e.g. {score, level} becomes [level, score].
     */
    private static List<String> keys(AppState appState) throws Exception {
        List<String> keys = new ArrayList<String>();
        for (Iterator<String> it = appState.getKeys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        return keys;
    }

    /**
     * Builds a string of n copies of c, used to reach the exact length limits.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}
