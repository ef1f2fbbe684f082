/*
 * Wires membership into the SDK at boot. It registers error keys with their messages and exception
 * classes, registers the member, identity and community serializers, and builds the store and the
 * regulator. It then puts the regulator on the system channel, registers the API handlers, and
 * restores the current member from the id saved in shared preferences. Handlers reach back through
 * this module for the store, the list storages, callbacks by cargo and the current member. boot
 * must run first, since the fields the other methods use stay null until then.
 */
package galnofen.android.impl.modules;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.List;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiHandlerRegistry;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.callback.storage.ObjectStorage;
import galnofen.android.impl.module.BaseModule;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.ChangeCurrentMemberCallback;
import galnofen.android.membership.Community;
import galnofen.android.membership.CommunityAccessDeniedException;
import galnofen.android.membership.CommunityLeaveDeniedException;
import galnofen.android.membership.CommunityManageDeniedException;
import galnofen.android.membership.CommunityNotFoundException;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberNotFoundException;
import galnofen.android.membership.impl.CommunitySerializer;
import galnofen.android.membership.impl.IdentitySerializer;
import galnofen.android.membership.impl.MemberRegulator;
import galnofen.android.membership.impl.MemberSerializer;
import galnofen.android.membership.impl.MembershipStore;
import galnofen.android.membership.impl.api.handlers.*;

/**
 * Members and communities: their serializers, their store on the device, the member regulator,
 * the API handlers, the list storages that commands bind to their cargo, and the current member.
 */
public class MembershipModule extends BaseModule {

    private static final String PREFERENCES = "galnofen.membership";
    private static final String KEY_CURRENT_MEMBER = "currentMemberId";

    /**
     * Lists put here are found again through a cargo that carries their key under the name
     * memberList; communityListStorage works the same way under communityList.
     */
    private final ObjectStorage<List<Member>> memberListStorage = new ObjectStorage<List<Member>>("memberList");
    private final ObjectStorage<List<Community>> communityListStorage = new ObjectStorage<List<Community>>("communityList");
    private SharedPreferences preferences;
    private MembershipStore membershipStore;
    private MemberRegulator memberRegulator;
    /**
     * Written by setCurrentMember and read by getCurrentMember; volatile makes each write visible
     * to readers on other threads.
     */
    private volatile Member currentMember;

    @Override
    public void boot(GalnofenInternal galnofen) {
        super.boot(galnofen);
        // Each key names an API error type and subtype, for example MEMBERSHIP_ERROR with
        // ACCESS_DENIED for a caller outside the community.
        ExceptionManager.register("UNKNOWN_ENTITY.UNKNOWN_MEMBER", "Member not found.", MemberNotFoundException.class);
        ExceptionManager.register("UNKNOWN_ENTITY.UNKNOWN_COMMUNITY", "Community not found.", CommunityNotFoundException.class);
        ExceptionManager.register("MEMBERSHIP_ERROR.ACCESS_DENIED", "Not a member of this community.", CommunityAccessDeniedException.class);
        ExceptionManager.register("MEMBERSHIP_ERROR.MANAGE_DENIED", "Only the community's manager may do this.", CommunityManageDeniedException.class);
        ExceptionManager.register("MEMBERSHIP_ERROR.LEAVE_DENIED", "The community's manager may not leave it.", CommunityLeaveDeniedException.class);

        // The store is handed this serializer manager with the three membership serializers
        // already in it.
        SerializerManager serializerManager = services.getSerializerManager();
        serializerManager.register(new MemberSerializer());
        serializerManager.register(new IdentitySerializer());
        serializerManager.register(new CommunitySerializer());
        membershipStore = new MembershipStore(serializerManager, services.getStore());
        ObjectCache objectCache = services.getObjectCache();
        memberRegulator = new MemberRegulator(objectCache, services.getApiManager(), membershipStore);
        // On the system channel, the regulator hears every proxy call built on that channel whose
        // interface it implements.
        services.getCallbackCenter().addCallbackToSystemChannel(memberRegulator);

        ApiHandlerRegistry registry = services.getApiHandlerRegistry();
        // Each handler answers the method it names; a later handler registered for the same method
        // would replace it.
        for (ApiHandler handler : new ApiHandler[]{
                new HadesCreateMemberApiHandler(this, objectCache),
                new HadesFindOrCreateMemberApiHandler(this),
                new HadesFindMemberApiHandler(this, objectCache),
                new HadesFindMembersApiHandler(this, objectCache),
                new HadesSetProfileApiHandler(this),
                new HadesLinkIdentityApiHandler(this),
                new HadesUnlinkIdentityApiHandler(this),
                new HadesFindFriendsApiHandler(this),
                new HadesRemoveFriendsApiHandler(this),
                new HadesFindInstalledAppsApiHandler(this, services.getAppStore(), objectCache),
                new HadesChangeCurrentMemberApiHandler(),
                new HadesCreateCommunityApiHandler(this, objectCache),
                new HadesFindCommunityApiHandler(this, objectCache),
                new HadesFindCommunitiesByCommunityIdsApiHandler(this, objectCache),
                new HadesFindCommunitiesByMemberIdApiHandler(this),
                new HadesFindMembersByCommunityIdApiHandler(this),
                new HadesAddCommunityMembersApiHandler(this),
                new HadesRemoveCommunityMembersApiHandler(this),
                new HadesLeaveCommunityApiHandler(this),
                new HadesRemoveCommunityApiHandler(this),
                new HadesSetCommunityProfileApiHandler(this),
                new HadesChangeCommunityManagerApiHandler(this),
                new HadesGetCommunityManagerApiHandler(this, objectCache)}) {
            registry.registerApiHandler(handler);
        }

        // The current member of the last run comes back from the store.
        preferences = galnofen.getGalnofenContext().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // This must follow the store's creation above; no saved id leaves no current member, and a
        // saved id is resolved through the membership store.
        String currentMemberId = preferences.getString(KEY_CURRENT_MEMBER, null);
        currentMember = currentMemberId == null ? null : membershipStore.getMember(currentMemberId);
    }

    public MembershipStore getMembershipStore() {
        return membershipStore;
    }

    public MemberRegulator getMemberRegulator() {
        return memberRegulator;
    }

    public ObjectStorage<List<Member>> getMemberListStorage() {
        return memberListStorage;
    }

    public ObjectStorage<List<Community>> getCommunityListStorage() {
        return communityListStorage;
    }

    public <T extends Callback> T getCallbackByCargo(Class<T> clazz, JSONObject cargo) {
        return services.getCallbackCenter().getCallbackByCargo(clazz, cargo);
    }

    /**
     * @return the first member that a command bound to this cargo
     */
    public Member getMemberFromStorage(JSONObject cargo) {
        // Reads without freeing the storage, so the list stays stored after this call; get(0)
        // takes its first element.
        return memberListStorage.get(new Key(cargo, memberListStorage.getName())).get(0);
    }

    /**
     * @return the first community that a command bound to this cargo
     */
    public Community getCommunityFromStorage(JSONObject cargo) {
        return communityListStorage.get(new Key(cargo, communityListStorage.getName())).get(0);
    }

    public Member getCurrentMember() {
        return currentMember;
    }

    /**
     * Makes the member current, or clears the current member when it is null; keeps it for the
     * next run, tells the API server and the callbacks.
     */
    public void setCurrentMember(Member member, ChangeCurrentMemberCallback callback, CallbackContext callbackContext,
                                 boolean invokeAllCallbacks) throws Exception {
        // A non-null member is written to the store and the cache before it becomes current, so a
        // later boot can resolve the saved id.
        if (member != null) {
            membershipStore.upsertMember(member);
            services.getObjectCache().cache(Member.class, member);
        }
        currentMember = member;
        // commit writes synchronously, so the id is saved before the server is told; a null member
        // saves a null id, which the next boot reads as no current member.
        preferences.edit().putString(KEY_CURRENT_MEMBER, member == null ? null : member.getMemberId()).commit();
        // Queued on the API worker like any other call; a null member is sent as JSON null.
        services.getApiManager().execute(HadesChangeCurrentMemberApiHandler.METHOD,
                new JSONObject().put("memberId", member == null ? JSONObject.NULL : member.getMemberId()));

        CallbackCenter callbackCenter = services.getCallbackCenter();
        // With a callback and invokeAllCallbacks false, only that callback is told here; with no
        // callback, or with invokeAllCallbacks set, the default and system channels are told as
        // well.
        getCallback(ChangeCurrentMemberCallback.class, callback, invokeAllCallbacks).onChangeCurrentMember(member, callbackContext, null);
        // Example: a caller passes its own callback with invokeAllCallbacks false; the call above
        // reaches only that callback, and this one reaches the system channel, so the regulator
        // still sees the change.
        if (callback != null && !invokeAllCallbacks) {
            // The SDK's own parts on the system channel follow every change.
            callbackCenter.getCallback(ChangeCurrentMemberCallback.class, callbackCenter.getChannelManager().getSystemChannel())
                    .onChangeCurrentMember(member, callbackContext, null);
        }
    }
}
