/*
 * Tests the membership API of the SDK under Robolectric against a stub ApiServer that is started
 * before each test and stopped after it. Each test runs commands with a callback that stores the
 * outcome in an AtomicReference, then reads it back through TestHost.await. Callbacks that report
 * several values pack them into an Object array, so the member, flags and error can be checked
 * together. Tests that stop the server start a new one before ending, so the @After method always
 * has a server to stop.
 */
package galnofen.android.membership;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.App;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.membership.impl.FindOneMemberCommand;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.await;
import static galnofen.TestHost.boot;
import static galnofen.TestHost.createMember;
import static galnofen.TestHost.setCurrent;
import static galnofen.TestHost.stopOnceAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    /**
     * Reassigned by tests that stop and restart the stub; teardown stops whichever instance is
     * held at the end.
     */
    private ApiServer server;

    @Before
    public void bootAgainstTheServer() throws Exception {
        // A fresh stub server and a fresh boot for every test keep members and the current member
        // from leaking between tests.
        server = ApiServer.start();
        boot(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void createsAMemberAndFindsItByItsIdentity() throws Exception {
        Member alice = createMember("alice");
        assertEquals("alice", alice.getProfile().getName());

        AtomicReference<Object[]> found = new AtomicReference<Object[]>();
        // The identity is the one alice was created with, so the existing member comes back even
        // though a different profile is passed. The callback stores member, created flag and error
        // in one array.
        Members.findOrCreate(device("alice"), new MemberProfile("other name"))
                .setCallback((member, created, context, e) -> found.set(new Object[]{member, created, e})).execute();
        assertEquals(alice, await(found)[0]);
        // Reads the reference directly because the await above has already seen it set.
        assertEquals(false, found.get()[1]);
    }

    @Test
    public void theCurrentMemberIsHeardOnTheChannelsAndKeptAcrossABoot() throws Exception {
        Member alice = createMember("alice");
        AtomicReference<Member> heard = new AtomicReference<Member>();
        // The cast picks which callback type the lambda registers as on the default channel, so it
        // is called on current member changes.
        GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getChannelManager().getDefaultChannel()
                .addCallback((ChangeCurrentMemberCallback) (member, context, e) -> heard.set(member));

        alice.asCurrent().execute();
        assertEquals(alice, await(heard));
        assertTrue(alice.isCurrent());
        // Booting again against the same server checks that the current member survives a restart
        // of the SDK.
        boot(server);
        assertEquals("alice", Members.getCurrent().getProfile().getName());

        AtomicReference<String> unset = new AtomicReference<String>();
        // Maps the result to a single string so one assertion covers both a null member and the
        // absence of an error.
        Members.unsetCurrent().setCallback((member, context, e) -> unset.set(member == null && e == null ? "unset" : "failed")).execute();
        assertEquals("unset", await(unset));
        assertNull(Members.getCurrent());
    }

    @Test
    public void findsMembersByIdsAndIdentities() throws Exception {
        Member alice = createMember("alice");
        Member bob = createMember("bob");
        // Rebooting before the lookup means the find starts from a fresh boot rather than right
        // after the members were created.
        boot(server);

        AtomicReference<List<Member>> found = new AtomicReference<List<Member>>();
        // Alice is given by id and bob by identity; two results holding both show that the filters
        // are combined as a union, not an intersection.
        Members.find().setMemberIds(alice.getMemberId()).setIdentities(device("bob"))
                .setCallback((members, more, context, e) -> found.set(members)).execute();
        assertEquals(2, await(found).size());
        assertTrue(found.get().contains(alice) && found.get().contains(bob));
    }

    @Test
    public void findsOneMemberFromTheCacheOrReportsItUnknown() throws Exception {
        Member alice = createMember("alice");
        // With the server stopped, the lookup below can only succeed from what the SDK already
        // holds.
        server.stop();
        // The created member is cached, so no request is needed to find it.
        assertEquals(alice, findOne(alice.getMemberId())[0]);

        // A new server is started so the unknown id reaches it and teardown has a server to stop.
        server = ApiServer.start();
        boot(server);
        Object[] unknown = findOne("m404");
        assertNull(unknown[0]);
        // assertSame on the class requires exactly MemberNotFoundException, not a subclass.
        assertSame(MemberNotFoundException.class, unknown[1].getClass());
    }

    @Test
    public void updatesTheProfileAndLinksAndUnlinksIdentities() throws Exception {
        Member alice = setCurrent(createMember("alice"));
        AtomicReference<Object> done = new AtomicReference<Object>();
        MemberProfile profile = new MemberProfile("alice");
        profile.setStatus("playing");
        // The callback stores "ok" or the exception itself, so a failure shows up in the assertion
        // message.
        Members.updateProfile(profile).setCallback((context, e) -> done.set(e == null ? "ok" : e)).execute();
        assertEquals("ok", await(done));
        assertEquals("playing", Members.getCurrent().getProfile().getStatus());

        // Cleared so the next await does not return the "ok" left by the previous command.
        done.set(null);
        Members.linkIdentity(new Identity("alice@fb", Identity.Provider.Facebook)).setCallback((context, e) -> done.set(e == null ? "ok" : e)).execute();
        assertEquals("ok", await(done));
        AtomicReference<List<Member>> found = new AtomicReference<List<Member>>();
        // The identity is built here from the provider string rather than the enum; finding alice
        // shows that both forms address the same link.
        Members.find().setIdentities(new Identity("facebook", "alice@fb")).setCallback((members, more, context, e) -> found.set(members)).execute();
        assertEquals(alice, await(found).get(0));

        done.set(null);
        // Unlinking uses the string form as well; the empty find afterwards confirms the link was
        // removed.
        Members.unlinkIdentity(new Identity("facebook", "alice@fb")).setCallback((context, e) -> done.set(e == null ? "ok" : e)).execute();
        assertEquals("ok", await(done));
        found.set(null);
        Members.find().setIdentities(new Identity("facebook", "alice@fb")).setCallback((members, more, context, e) -> found.set(members)).execute();
        assertTrue(await(found).isEmpty());
    }

    @Test
    public void findsAndRemovesFriends() throws Exception {
        Member alice = setCurrent(createMember("alice"));
        Member bob = createMember("bob");
        // The friendship is added directly in the stub server, so the SDK sees it only through its
        // lookups.
        server.getMembers().addFriendship(alice.getMemberId(), bob.getMemberId());

        assertEquals(1, friendsOf(alice).size());
        assertEquals(bob, friendsOf(alice).get(0));

        AtomicReference<Object> done = new AtomicReference<Object>();
        // Removal is by member id; the empty list afterwards comes from friendsOf, which turns a
        // null result into an empty list.
        Members.removeFriends(bob.getMemberId()).setCallback((context, e) -> done.set(e == null ? "ok" : e)).execute();
        assertEquals("ok", await(done));
        assertTrue(friendsOf(alice).isEmpty());
    }

    @Test
    public void friendsReachTheCallerWithItsContextOrTheLookupsError() throws Exception {
        Member alice = setCurrent(createMember("alice"));
        Member bob = createMember("bob");
        server.getMembers().addFriendship(alice.getMemberId(), bob.getMemberId());
        boot(server);

        AtomicReference<Object[]> found = new AtomicReference<Object[]>();
        // The context handed to the command comes back to the callback, checked here by its "id"
        // entry.
        alice.findFriends().setCallbackContext(new CallbackContext().put("id", "ctx"))
                .setCallback((members, more, context, e) -> found.set(new Object[]{members, context})).execute();
        assertEquals(bob, ((List<?>) await(found)[0]).get(0));
        assertEquals("ctx", ((CallbackContext) found.get()[1]).get("id"));

        // A second boot gives the failing lookup below a clean start.
        boot(server);
        AtomicReference<Object[]> failed = new AtomicReference<Object[]>();
        alice.findFriends().setCallback((members, more, context, e) -> failed.set(new Object[]{members, e})).execute();
        // With the stub stopped by stopOnceAnswered, the callback must report no members and an
        // error instead of a list.
        stopOnceAnswered(server);
        assertNull(await(failed)[0]);
        assertNotNull(failed.get()[1]);
        // Restarted only so the @After method has a running server to stop.
        server = ApiServer.start();
    }

    @Test
    public void findsTheAppsOfThisDeveloperThatTheMemberUses() throws Exception {
        Member alice = setCurrent(createMember("alice"));

        AtomicReference<List<App>> apps = new AtomicReference<List<App>>();
        // The stub server answers with a single app, named "Example Game".
        alice.findInstalledApps().setCallback((found, more, context, e) -> apps.set(found)).execute();
        assertEquals(1, await(apps).size());
        assertEquals("Example Game", apps.get().get(0).getName());
    }

    @Test
    public void commandsRejectMissingArgumentsThroughTheirCallbacks() throws Exception {
        AtomicReference<GalnofenException> error = new AtomicReference<GalnofenException>();
        // A null identity is rejected through the callback as IllegalCommandStateException, not
        // thrown from execute.
        Members.create(null, new MemberProfile("x")).setCallback((member, context, e) -> error.set(e)).execute();
        assertSame(IllegalCommandStateException.class, await(error).getClass());

        error.set(null);
        // A find with neither ids nor identities is rejected the same way, with a non-empty
        // message.
        Members.find().setCallback((members, more, context, e) -> error.set(e)).execute();
        assertSame(IllegalCommandStateException.class, await(error).getClass());
        assertFalse(error.get().getMessage().isEmpty());
    }

    private static Identity device(String id) {
        return new Identity(id, Identity.Provider.Device);
    }

    /**
     * Builds the FindOneMemberCommand directly against the SDK instance and returns {member,
     * error}; either entry may be null.
     */
    private static Object[] findOne(String memberId) throws Exception {
        AtomicReference<Object[]> found = new AtomicReference<Object[]>();
        new FindOneMemberCommand(GalnofenInternal.getInstance(), memberId)
                .setCallback((member, context, e) -> found.set(new Object[]{member, e})).execute();
        return await(found);
    }

    private static List<Member> friendsOf(Member member) throws Exception {
        AtomicReference<List<Member>> friends = new AtomicReference<List<Member>>();
        // A null member list becomes an empty list, so the reference is always set to a list and
        // callers can check isEmpty.
        member.findFriends().setCallback((members, more, context, e) -> friends.set(members != null ? members : new ArrayList<Member>())).execute();
        return await(friends);
    }
}
