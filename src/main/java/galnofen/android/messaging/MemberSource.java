/*
 * Addresses a member as a message source; both constructors are protected, and the one-argument
 * form leaves install id and app null.
 */
package galnofen.android.messaging;

import galnofen.android.App;
import galnofen.android.membership.Member;
import galnofen.android.messaging.impl.MemberAddress;

public class MemberSource extends MemberAddress<MemberSource> implements SourceAddress {

	protected MemberSource(Member member) {
		this(member, null, null);
	}
	
	protected MemberSource(Member member, String installId, App app) {
		super(member, installId, app);
		
	}


}
