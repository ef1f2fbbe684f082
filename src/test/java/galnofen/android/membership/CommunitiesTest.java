/*
 * Robolectric tests of communities against a stub server: creating them, finding them by ids or by
 * member, adding, removing and leaving, manager actions, Java serialization, and server refusals
 * coming back as community exceptions. Setup boots, creates bob and makes alice current, so alice
 * creates each community and becomes its manager. Commands are asynchronous: each callback stores
 * its result or error in an AtomicReference and TestHost.await blocks until it is set, while the
 * done helper returns just the error or null through outcome's "ok" marker. Tests that stop the
 * server start a new one at the end so @After has one to stop.
 */
package galnofen.android.membership;

import android.net.Uri;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.await;
import static galnofen.TestHost.boot;
import static galnofen.TestHost.createMember;
import static galnofen.TestHost.setCurrent;
import static galnofen.TestHost.stopOnceAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommunitiesTest {

    private ApiServer server;
    private Member alice;
    private Member bob;

    @Before
    public void bootWithTwoMembers() throws Exception {
        server = ApiServer.start();
        boot(server);
        bob = createMember("bob");
        // setCurrent returns the member it made current, so alice is the current member in every
        // test.
        alice = setCurrent(createMember("alice"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void createsACommunityWithItsFirstMembers() throws Exception {
        Community club = createClub(bob);

        assertEquals("club", club.getProfile().getName());
        assertEquals(alice.getMemberId(), club.getManagerId());
        // Two members: alice, who created it, and bob, who was passed in.
        assertEquals(2, membersOf(club).size());
    }

    @Test
    public void findsCommunitiesByIdsAndByMember() throws Exception {
        Community club = createClub(bob);
        boot(server);

        AtomicReference<List<Community>> found = new AtomicReference<List<Community>>();
        // The unknown id "c404" yields nothing, so only the club comes back.
        Communities.find(club.getCommunityId(), "c404").setCallback((communities, more, context, e) -> found.set(communities)).execute();
        assertEquals(club, await(found).get(0));
        assertEquals(1, found.get().size());

        AtomicReference<Object> one = new AtomicReference<Object>();
        Communities.findOne(club.getCommunityId()).setCallback((community, context, e) -> one.set(e != null ? e : community)).execute();
        assertEquals(club, await(one));

        AtomicReference<List<Community>> ofAlice = new AtomicReference<List<Community>>();
        alice.findCommunities().setCallback((communities, more, context, e) -> ofAlice.set(communities)).execute();
        assertEquals(club, await(ofAlice).get(0));
    }

    @Test
    public void findsTheCommunitiesOfAMemberWhoIsNotCurrent() throws Exception {
        Community club = createClub(bob);

        assertEquals(club, communitiesOf(bob).get(0));
        // After unsetting the current member, bob's communities are still found.
        assertNull(done(r -> Members.unsetCurrent().setCallback((member, context, e) -> r.set(outcome(e))).execute()));
        assertEquals(club, communitiesOf(bob).get(0));
    }

    @Test
    public void aMembersCommunitiesReachTheCallerWithItsContextOrTheLookupsError() throws Exception {
        Community club = createClub(bob);
        boot(server);

        AtomicReference<Object[]> found = new AtomicReference<Object[]>();
        bob.findCommunities().setCallbackContext(new CallbackContext().put("id", "ctx"))
                .setCallback((communities, more, context, e) -> found.set(new Object[]{communities, context})).execute();
        assertEquals(club, ((List<?>) await(found)[0]).get(0));
        assertEquals("ctx", ((CallbackContext) found.get()[1]).get("id"));
        // No communities is an empty list, not an error.
        AtomicReference<Object[]> none = new AtomicReference<Object[]>();
        // carol belongs to no community, so the list is empty and the error is null.
        createMember("carol").findCommunities().setCallback((communities, more, context, e) -> none.set(new Object[]{communities, e})).execute();
        assertTrue(((List<?>) await(none)[0]).isEmpty());
        assertNull(none.get()[1]);

        boot(server);
        AtomicReference<Object[]> failed = new AtomicReference<Object[]>();
        bob.findCommunities().setCallback((communities, more, context, e) -> failed.set(new Object[]{communities, e})).execute();
        // The lookup fails after stopOnceAnswered, so the callback gets null communities and an
        // error.
        stopOnceAnswered(server);
        assertNull(await(failed)[0]);
        assertNotNull(failed.get()[1]);
        // A new server for @After to stop.
        server = ApiServer.start();
    }

    @Test
    public void aFollowUpPageWithoutIdsIsAskedOfTheServer() throws Exception {
        // A follow-up page built from a previous command and params holding only page 2, with no
        // ids.
        FindCommunitiesCommand page = new FindCommunitiesCommand(GalnofenInternal.getInstance(),
                new FindCommunitiesCommand(GalnofenInternal.getInstance()), new JSONObject().put("page", 2));
        AtomicReference<Object> result = new AtomicReference<Object>();
        // Stopping the server first means a request can only fail, so the error shows the page was
        // asked of the server.
        server.stop();
        page.setCallback((communities, more, context, e) -> result.set(e != null ? e : communities)).execute();

        assertTrue(await(result) instanceof GalnofenException);
        server = ApiServer.start();
    }

    @Test
    public void aCommunityWithAPictureAndItsManagerSurviveSerialization() throws Exception {
        CommunityProfile profile = new CommunityProfile("club");
        // The picture Uri is part of the profile that must survive the copy.
        profile.setPictUrl(Uri.parse("https://example.com/club.png"));
        AtomicReference<Object> created = new AtomicReference<Object>();
        Communities.create(profile, bob).setCallback((community, context, e) -> created.set(e != null ? e : community)).execute();
        Community club = (Community) await(created);

        // A Java serialization round trip; equality, the profile and the creation date must all
        // come back.
        Community copy = (Community) copy(club);
        assertEquals(club, copy);
        assertEquals(profile, copy.getProfile());
        assertEquals(club.getCreationDate(), copy.getCreationDate());
        Member manager = (Member) copy(alice);
        assertEquals(alice, manager);
        // The toJson output matches as well as equals, so the serialized member keeps all its
        // fields.
        assertEquals(alice.toJson().toString(), manager.toJson().toString());
    }

    @Test
    public void addsAndRemovesMembersAndAMemberLeaves() throws Exception {
        Community club = createClub(bob);
        Member carol = createMember("carol");

        // 2 members become 3 when carol is added, then 2 again when bob is removed.
        assertNull(done(r -> club.addMembers(carol).setCallback((context, e) -> r.set(outcome(e))).execute()));
        assertEquals(3, membersOf(club).size());
        assertNull(done(r -> club.removeMembers(bob).setCallback((context, e) -> r.set(outcome(e))).execute()));
        assertEquals(2, membersOf(club).size());

        // carol is made current so that leave acts for her, then alice is current again, leaving 1
        // member.
        setCurrent(carol);
        assertNull(done(r -> club.leave().setCallback((context, e) -> r.set(outcome(e))).execute()));
        setCurrent(alice);
        assertEquals(1, membersOf(club).size());
    }

    @Test
    public void theManagerUpdatesTheProfileHandsOverAndRemovesTheCommunity() throws Exception {
        Community club = createClub(bob);

        AtomicReference<Object> updated = new AtomicReference<Object>();
        club.updateProfile(new CommunityProfile("chess club")).setCallback((community, context, e) -> updated.set(e != null ? e : community)).execute();
        assertEquals("chess club", ((Community) await(updated)).getProfile().getName());

        AtomicReference<Object> changed = new AtomicReference<Object>();
        // alice as manager hands the community to bob; the returned community names bob as
        // manager.
        club.changeManager(bob).setCallback((community, context, e) -> changed.set(e != null ? e : community)).execute();
        assertEquals(bob.getMemberId(), ((Community) await(changed)).getManagerId());

        setCurrent(bob);
        // bob, now manager and current, removes the community, so a later members lookup reports
        // CommunityNotFoundException.
        assertNull(done(r -> club.remove().setCallback((context, e) -> r.set(outcome(e))).execute()));
        assertSame(CommunityNotFoundException.class,
                done(r -> club.findMembers().setCallback((members, more, context, e) -> r.set(outcome(e))).execute()).getClass());
    }

    @Test
    public void theServersRulesComeBackAsCommunityExceptions() throws Exception {
        Community club = createClub(bob);

        // alice is still the manager, so the server refuses her leave.
        assertSame(CommunityLeaveDeniedException.class,
                done(r -> club.leave().setCallback((context, e) -> r.set(outcome(e))).execute()).getClass());
        setCurrent(bob);
        // bob is a member but not the manager, so profile updates and member additions are
        // refused.
        assertSame(CommunityManageDeniedException.class, done(r -> club.updateProfile(new CommunityProfile("mine"))
                .setCallback((community, context, e) -> r.set(outcome(e))).execute()).getClass());
        assertSame(CommunityManageDeniedException.class,
                done(r -> club.addMembers(alice).setCallback((context, e) -> r.set(outcome(e))).execute()).getClass());
        // carol is not a member, so leaving is refused as access denied.
        setCurrent(createMember("carol"));
        assertSame(CommunityAccessDeniedException.class,
                done(r -> club.leave().setCallback((context, e) -> r.set(outcome(e))).execute()).getClass());

        AtomicReference<Object> one = new AtomicReference<Object>();
        Communities.findOne("c404").setCallback((community, context, e) -> one.set(e != null ? e : "found")).execute();
        assertSame(CommunityNotFoundException.class, await(one).getClass());
    }

    @Test
    public void emptyArgumentsAreRefusedAndCachedCommunitiesNeedNoRequest() throws Exception {
        AtomicReference<Object> created = new AtomicReference<Object>();
        // A null profile is reported through the callback as IllegalCommandStateException instead
        // of being thrown.
        Communities.create(null, bob).setCallback((community, context, e) -> created.set(e != null ? e : community)).execute();
        assertSame(galnofen.android.IllegalCommandStateException.class, await(created).getClass());

        Community club = createClub(bob);
        // With the server stopped, findOne on the club just created still succeeds, so it is
        // served from the cache.
        server.stop();
        AtomicReference<Object> one = new AtomicReference<Object>();
        Communities.findOne(club.getCommunityId()).setCallback((community, context, e) -> one.set(e != null ? e : community)).execute();
        assertEquals(club, await(one));
        server = ApiServer.start();
    }

    /**
     * Creates "club" as alice, the current member, with the given members, and waits for the
     * created community.
     */
    private Community createClub(Member... members) throws Exception {
        AtomicReference<Object> created = new AtomicReference<Object>();
        Communities.create(new CommunityProfile("club"), members).setCallback((community, context, e) -> created.set(e != null ? e : community)).execute();
        return (Community) await(created);
    }

    private static List<Member> membersOf(Community community) throws Exception {
        AtomicReference<List<Member>> found = new AtomicReference<List<Member>>();
        // A null list is stored as an empty one so the wait ends even when the lookup fails.
        community.findMembers().setCallback((members, more, context, e) -> found.set(members != null ? members : new ArrayList<Member>())).execute();
        return await(found);
    }

    /**
     * Serializes to bytes and reads them back, giving a copy that shares no objects with the
     * original.
     */
    private static Object copy(Object object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static List<Community> communitiesOf(Member member) throws Exception {
        AtomicReference<List<Community>> found = new AtomicReference<List<Community>>();
        // Same as membersOf: a null result becomes an empty list so the wait always ends.
        member.findCommunities().setCallback((communities, more, context, e) -> found.set(communities != null ? communities : new ArrayList<Community>())).execute();
        return await(found);
    }

    /**
     * Runs a command that reports to the given result.
     *
     * @return the error, or null on success
     */
    private static GalnofenException done(java.util.function.Consumer<AtomicReference<Object>> command) throws Exception {
        AtomicReference<Object> result = new AtomicReference<Object>();
        command.accept(result);
        return await(result) instanceof GalnofenException ? (GalnofenException) result.get() : null;
    }

    private static Object outcome(GalnofenException e) {
        // A non-null marker for success, so await ends whether the command fails or not.
        return e != null ? e : "ok";
    }
}
