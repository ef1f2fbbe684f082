/*
 * Ties a member to an address: it reports the Member address type, gives Address the member's id
 * as the id, and exposes the member so the member serializers can write it out whole.
 */
package galnofen.android.messaging.impl;

import galnofen.android.App;
import galnofen.android.membership.Member;
import galnofen.android.messaging.AddressType;

/**
 * The address of a member.
 */
public abstract class MemberAddress<T extends MemberAddress> extends Address<T> {

    private final Member member;

    protected MemberAddress(Member member, String installId, App app) {
        super(installId, app);
        this.member = member;
    }

    public Member getMember() {
        return member;
    }

    @Override
    public AddressType getType() {
        return AddressType.Member;
    }

    @Override
    protected String getId() {
        return member.getMemberId();
    }
}
