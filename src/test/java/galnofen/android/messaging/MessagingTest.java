/*
 * Tests friend request and community activity messaging under Robolectric against a stub
 * ApiServer. Setup boots the SDK, creates alice and bob, and registers three callbacks on the
 * default channel that append every pushed friend request, acknowledgment and community activity
 * message to the shared received list. Tests switch the acting member with setCurrent between
 * sending and finding, so one member sends and the other finds or answers. The private find
 * helpers store either the message list or the error, so a failed command ends the test at the
 * cast instead of returning null.
 */
package galnofen.android.messaging;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.callback.Channel;
import galnofen.android.membership.Communities;
import galnofen.android.membership.Community;
import galnofen.android.membership.CommunityProfile;
import galnofen.android.membership.Identity;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.await;
import static galnofen.TestHost.boot;
import static galnofen.TestHost.createMember;
import static galnofen.TestHost.setCurrent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private ApiServer server;
    private Member alice;
    private Member bob;
    /**
     * Pushed objects in arrival order. JUnit makes a new test instance per test, so the list
     * starts empty each time.
     */
    private final List<Object> received = new ArrayList<Object>();

    @Before
    public void bootWithTwoMembers() throws Exception {
        server = ApiServer.start();
        boot(server);
        alice = createMember("alice");
        bob = createMember("bob");
        Channel channel = GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getChannelManager().getDefaultChannel();
        // The same method reference is registered three times; each cast selects which callback
        // type it becomes.
        channel.addCallback((ReceiveFriendRequestMessageCallback) received::add);
        channel.addCallback((ReceiveFriendRequestAcknowledgmentCallback) received::add);
        channel.addCallback((ReceiveCommunityActivityMessageCallback) received::add);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTargetReceivesAFriendRequestOnce() throws Exception {
        // Bob is current, so he is the source of the request sent to alice.
        setCurrent(bob);
        FriendRequestMessage sent = sendFriendRequest(alice, "play?");
        assertTrue(sent.getMessageId() != null);

        setCurrent(alice);
        // Alice finding her requests also pushes the one new request to the channel callback, so
        // received gains exactly one entry.
        List<FriendRequestMessage> found = find(FriendRequestMessages.find());
        assertEquals(1, found.size());
        assertEquals(1, received.size());
        FriendRequestMessage request = (FriendRequestMessage) received.get(0);
        assertEquals("play?", request.getText(null));
        // The cargo value 3 is the one sendFriendRequest always attaches.
        assertEquals(3, request.getCargo().getInt("level"));
        assertEquals(bob, ((MemberSource) request.getSource()).getMember());

        // A second find pushes nothing more: each request reaches the callback only once.
        find(FriendRequestMessages.find());
        assertEquals(1, received.size());
    }

    @Test
    public void anAcceptedFriendRequestIsAcknowledgedAndMakesFriends() throws Exception {
        setCurrent(bob);
        FriendRequestMessage sent = sendFriendRequest(alice, "play?");
        setCurrent(alice);
        FriendRequestMessage request = find(FriendRequestMessages.find()).get(0);

        AtomicReference<Object> acknowledged = new AtomicReference<Object>();
        // A blank acknowledgment type is rejected as IllegalCommandStateException through the
        // callback.
        request.sendAcknowledgment(" ").setCallback((SendFriendRequestAcknowledgmentCallback)
                (ack, response, context, e) -> acknowledged.set(e)).execute();
        assertSame(IllegalCommandStateException.class, await(acknowledged).getClass());
        // Cleared so the next await waits for the second acknowledgment rather than seeing the
        // earlier error.
        acknowledged.set(null);
        request.sendAcknowledgment("accept").setCallback((SendFriendRequestAcknowledgmentCallback)
                (ack, response, context, e) -> acknowledged.set(e != null ? e : ack)).execute();
        assertEquals("accept", ((FriendRequestAcknowledgment) await(acknowledged)).getAcknowledgmentType());

        setCurrent(bob);
        // Cleared so only what bob's find pushes is counted.
        received.clear();
        FriendRequestMessage mine = find(FriendRequestMessages.find()).get(0);
        assertEquals(1, received.size());
        FriendRequestAcknowledgment answer = (FriendRequestAcknowledgment) received.get(0);
        // The pushed acknowledgment refers to the request bob sent, matched by message id.
        assertEquals(sent.getMessageId(), answer.getMessage().getMessageId());
        assertEquals("accept", mine.getAcknowledgment().getAcknowledgmentType());

        AtomicReference<List<Member>> friends = new AtomicReference<List<Member>>();
        // Accepting the request makes alice and bob friends, as bob's friend list shows.
        bob.findFriends().setCallback((members, more, context, e) -> friends.set(members)).execute();
        assertEquals(alice, await(friends).get(0));
    }

    @Test
    public void findAppliesEachFilter() throws Exception {
        // Requests "1" and "3" come from bob and "2" from carol, all to alice, sent in that order.
        Member carol = createMember("carol");
        setCurrent(bob);
        FriendRequestMessage first = sendFriendRequest(alice, "1");
        setCurrent(carol);
        FriendRequestMessage second = sendFriendRequest(alice, "2");
        setCurrent(bob);
        FriendRequestMessage third = sendFriendRequest(alice, "3");
        setCurrent(alice);

        assertEquals(texts("2"), texts(find(FriendRequestMessages.find().setMessageIds(second.getMessageId()))));
        // Source bob keeps "1" and "3". No request targets a community, so a Community target
        // filter finds none.
        assertEquals(texts("1", "3"), texts(find(FriendRequestMessages.find().setSourceIds(AddressType.Member, bob.getMemberId()))));
        assertEquals(texts("1", "2", "3"), texts(find(FriendRequestMessages.find().setTargetIds(AddressType.Member, alice.getMemberId()))));
        assertEquals(0, find(FriendRequestMessages.find().setTargetTypes(AddressType.Community)).size());
        assertEquals(3, find(FriendRequestMessages.find().setSourceTypes(AddressType.Member)).size());
        // Start and end dates equal to the second request's sent date keep it in both results
        // ("2","3" and "1","2"), so both bounds include it.
        assertEquals(texts("2", "3"), texts(find(FriendRequestMessages.find().setStartDate(second.getSentDate()))));
        assertEquals(texts("1", "2"), texts(find(FriendRequestMessages.find().setEndDate(second.getSentDate()))));
        // Descending id order gives "3","2","1", the reverse of the default order seen above.
        assertEquals(texts("3", "2", "1"), texts(find(FriendRequestMessages.find().setSortBy(new SortDescriptor("id", false)))));
        // Grouping by source keeps one request per sender: "2" for carol and "3" for bob, not
        // bob's "1".
        assertEquals(texts("2", "3"), texts(find(FriendRequestMessages.find().setGroupBy(new GroupDescriptor("source")))));
        // Offset 1 skips "1" and limit 1 keeps only the next, "2".
        assertEquals(texts("2"), texts(find(FriendRequestMessages.find().setOffset(1).setLimit(1))));
        // Confirms the sent dates are ordered, which the date filters above depend on.
        assertTrue(first.getSentDate().before(third.getSentDate()));
    }

    @Test
    public void communityActivityIsFoundReceivedAndAcknowledged() throws Exception {
        setCurrent(alice);
        AtomicReference<Community> club = new AtomicReference<Community>();
        // Alice creates a community with bob, which produces the "created" activity bob finds
        // below.
        Communities.create(new CommunityProfile("club"), bob).setCallback((community, context, e) -> club.set(community)).execute();
        await(club);

        setCurrent(bob);
        List<CommunityActivityMessage> activity = find(CommunityActivityMessages.find());
        assertEquals(1, activity.size());
        assertEquals("created", activity.get(0).getText(null));
        // The message pushed to the channel has the same class as the one the find returned.
        assertSame(activity.get(0).getClass(), received.get(0).getClass());

        AtomicReference<Object> read = new AtomicReference<Object>();
        // With no argument the acknowledgment type comes back as "read".
        activity.get(0).sendAcknowledgment().setCallback((SendCommunityActivityAcknowledgmentCallback)
                (ack, response, context, e) -> read.set(e != null ? e : ack)).execute();
        assertEquals("read", ((CommunityActivityAcknowledgment) await(read)).getAcknowledgmentType());
    }

    @Test
    public void commandsRejectBadArgumentsThroughTheirCallbacks() throws Exception {
        setCurrent(bob);
        AtomicReference<GalnofenException> error = new AtomicReference<GalnofenException>();
        // A null target is rejected through the callback, as are a negative offset and a start
        // date after the end date below.
        FriendRequestMessages.send(null).setCallback((SendFriendRequestMessageCallback)
                (origin, response, context, e) -> error.set(e)).execute();
        assertSame(IllegalCommandStateException.class, await(error).getClass());

        error.set(null);
        FriendRequestMessages.find().setOffset(-1).setCallback((messages, context, e) -> error.set(e)).execute();
        assertSame(IllegalCommandStateException.class, await(error).getClass());

        error.set(null);
        FriendRequestMessages.find().setStartDate(new Date(2)).setEndDate(new Date(1))
                .setCallback((messages, context, e) -> error.set(e)).execute();
        assertSame(IllegalCommandStateException.class, await(error).getClass());
    }

    private static FriendRequestMessage sendFriendRequest(Member to, String text) throws Exception {
        AtomicReference<Object> sent = new AtomicReference<Object>();
        // Every request carries the given text and a cargo of {"level": 3}.
        FriendRequestMessages.send(new MemberTarget(to)).setText(text).setCargo(new JSONObject().put("level", 3))
                .setCallback((SendFriendRequestMessageCallback) (origin, response, context, e) -> sent.set(e != null ? e : response))
                .execute();
        // Stores the error in place of the response, so a failed send ends the test at this cast.
        return (FriendRequestMessage) await(sent);
    }

    @SuppressWarnings("unchecked")
    private static List<FriendRequestMessage> find(FindFriendRequestMessagesCommand command) throws Exception {
        AtomicReference<Object> found = new AtomicReference<Object>();
        command.setCallback((messages, context, e) -> found.set(e != null ? e : messages)).execute();
        return (List<FriendRequestMessage>) await(found);
    }

    @SuppressWarnings("unchecked")
    private static List<CommunityActivityMessage> find(FindCommunityActivityMessagesCommand command) throws Exception {
        AtomicReference<Object> found = new AtomicReference<Object>();
        command.setCallback((messages, context, e) -> found.set(e != null ? e : messages)).execute();
        return (List<CommunityActivityMessage>) await(found);
    }

    private static List<String> texts(String... texts) {
        return java.util.Arrays.asList(texts);
    }

    /**
     * Reduces messages to their texts so whole result lists, in order, can be compared with one
     * assertEquals.
     */
    private static List<String> texts(List<FriendRequestMessage> messages) {
        List<String> texts = new ArrayList<String>();
        for (FriendRequestMessage message : messages) {
            texts.add(message.getText(null));
        }
        return texts;
    }
}
