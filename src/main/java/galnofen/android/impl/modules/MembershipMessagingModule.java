/*
 * Connects membership to messaging. It loads the membership and messaging modules, builds a
 * community regulator from the membership store, and registers it on the system channel. It then
 * gives the message manager address factories for members and communities, adds source and target
 * serializers, and registers message and acknowledgment handlers for friend requests and community
 * activity. All of this happens inside boot, using the services and callback center that
 * BaseModule provides.
 */
package galnofen.android.impl.modules;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.module.BaseModule;
import galnofen.android.impl.module.ModuleManager;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.impl.CommunityRegulator;
import galnofen.android.messaging.impl.CommunityAddressFactory;
import galnofen.android.messaging.impl.CommunityTargetSerializer;
import galnofen.android.messaging.impl.MemberAddressFactory;
import galnofen.android.messaging.impl.MemberSourceSerializer;
import galnofen.android.messaging.impl.MemberTargetSerializer;
import galnofen.android.messaging.impl.MessageManager;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.handlers.CommunityActivityAcknowledgmentHandler;
import galnofen.android.messaging.impl.handlers.CommunityActivityMessageHandler;
import galnofen.android.messaging.impl.handlers.FriendRequestAcknowledgmentHandler;
import galnofen.android.messaging.impl.handlers.FriendRequestMessageHandler;

public class MembershipMessagingModule extends BaseModule {

	@Override
	public void boot(GalnofenInternal galnofen) {
		// Runs the base boot before services, which comes from BaseModule, is read below.
		super.boot(galnofen);

		SerializerManager serializerManager = services.getSerializerManager();
		CallbackCenter callbackCenter = services.getCallbackCenter();
		ModuleManager moduleManager = services.getModuleManager();
		
		
		// Both modules are loaded before getModule is called so the lookups on the next lines find
		// them.
		moduleManager.loadModule(MembershipModule.class, galnofen);
		moduleManager.loadModule(MessagingModule.class, galnofen);
		
		MembershipModule membershipModule = moduleManager.getModule(MembershipModule.class);
		MessagingModule messagingModule = moduleManager.getModule(MessagingModule.class);

		CommunityRegulator communityRegulator = new CommunityRegulator(services.getObjectCache(), services.getApiManager(), membershipModule.getMembershipStore());
		// Besides backing the community address factory below, the regulator is added as a
		// callback on the system channel.
		callbackCenter.addCallbackToSystemChannel(communityRegulator);

		MessageManager messageManager = messagingModule.getManager();

		// The member factory uses the membership module's regulator; the community factory uses
		// the regulator built above.
		messageManager.register(new MemberAddressFactory(membershipModule.getMemberRegulator()));
		messageManager.register(new CommunityAddressFactory(communityRegulator));

		serializerManager.register(new MemberSourceSerializer());
		serializerManager.register(new MemberTargetSerializer());
		serializerManager.register(new CommunityTargetSerializer());

		MessagingContext ctx = messageManager.getMessagingContext();

		//friend request message handling
		FriendRequestAcknowledgmentHandler friendRequestAcknowledgmentHandler = new FriendRequestAcknowledgmentHandler(ctx, callbackCenter);
		messageManager.register(new FriendRequestMessageHandler(ctx, callbackCenter, friendRequestAcknowledgmentHandler));
		messageManager.register(friendRequestAcknowledgmentHandler);

		//community activity message handling
		CommunityActivityAcknowledgmentHandler communityActivityAcknowledgmentHandler = new CommunityActivityAcknowledgmentHandler(ctx, callbackCenter);
		messageManager.register(new CommunityActivityMessageHandler(ctx, callbackCenter, communityActivityAcknowledgmentHandler));
		messageManager.register(communityActivityAcknowledgmentHandler);
	}
}
