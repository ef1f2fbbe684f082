/*
 * Turns the address JSON of a message into a member address by looking the member up by its "id"
 * through the regulator, then answers the listener from the regulator's collect callback. It
 * serves both sides: the source flag picks a MemberSource or a MemberTarget for the same member.
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import java.util.Map;

import galnofen.android.GalnofenException;
import galnofen.android.impl.util.regulator.CollectorListener;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberRegulator;
import galnofen.android.messaging.AddressType;
import galnofen.android.messaging.MemberSource;
import galnofen.android.messaging.MemberTarget;

/**
 * Makes member sources and targets, finding each member through the member regulator.
 */
public class MemberAddressFactory implements AddressFactory {

    private final MemberRegulator memberRegulator;

    public MemberAddressFactory(MemberRegulator memberRegulator) {
        this.memberRegulator = memberRegulator;
    }

    @Override
    public AddressType getType() {
        return AddressType.Member;
    }

    @Override
    public void createAddress(JSONObject json, final boolean source, final AddressListener listener) throws Exception {
        final String memberId = json.getString("id");
        final String installId = json.optString("installId", null);
        memberRegulator.findMemberByMemberId(memberId, new CollectorListener<String, Member>() {
            @Override
            public void onCollect(Map<String, Member> values, Map<String, GalnofenException> errors) {
                Member member = values.get(memberId);
                // A member missing from values gives a null address with the regulator's error for
                // that id. A found member always goes with a null error.
                if (member == null) {
                    listener.onAddress(null, errors.get(memberId));
                } else {
                    listener.onAddress(source ? createSource(member, installId) : new MemberTarget(member, installId, null), null);
                }
            }
        });
    }

    /**
     * Shared with MemberSourceSerializer, so a source from a lookup and one read back from JSON
     * are both built as the same empty anonymous subclass.
     */
    static MemberSource createSource(Member member, String installId) {
        return new MemberSource(member, installId, null) {
        };
    }
}
