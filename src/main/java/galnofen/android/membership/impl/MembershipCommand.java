/*
 * Base for membership commands. At construction it resolves the object cache and the
 * MembershipModule, and it gives subclasses the API manager, the callback center and the current
 * member. It also offers helpers that put a community or member list into the module's list
 * storage and bind the returned key into the command's cargo. The callback setters and getters
 * only delegate to Command, except setCallbackContext, which also binds the context into the
 * cargo.
 */
package galnofen.android.membership.impl;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Community;
import galnofen.android.membership.CurrentMemberNotFoundException;
import galnofen.android.membership.Member;
import galnofen.android.membership.Members;

import org.json.JSONObject;

public abstract class MembershipCommand<E extends Command, C extends Callback, R> extends Command<E, C, R> {
    private static final Logger LOGGER = new Logger(MembershipCommand.class);

    /**
     * Null if the module failed to load in the constructor.
     */
    protected MembershipModule membershipModule;
    protected final ObjectCache objectCache;

    protected MembershipCommand(GalnofenInternal galnofen, Class<C> callbackClass) {
        super(galnofen, callbackClass);
        objectCache = galnofen.getGalnofenServices().getObjectCache();
        // If loading fails, only a debug line is logged and the field stays null; the store
        // lookups in subclasses and the bind helpers here dereference it and then throw.
        try {
            membershipModule = galnofen.getModule(MembershipModule.class);
        } catch (Exception e) {
            LOGGER.d("MembershipModule could not be loaded.");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public E setCallback(C callback) {
        return super.setCallback(callback);
    }

    @Override
    public C getCallback() {
        return super.getCallback();
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public E setInvokeAllCallbacks(boolean invokeAllCallbacks) {
        return super.setInvokeAllCallbacks(invokeAllCallbacks);
    }

    @Override
    public boolean isInvokeAllCallbacks() {
        return super.isInvokeAllCallbacks();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E setCallbackContext(CallbackContext callbackContext) {
        // The context is bound into the cargo first; if that fails, the error is logged at debug
        // level and the context is still set on the command.
        try {
            CallbackContext.bindToCargo(cargo, callbackContext);
        } catch (Exception e) {
            LOGGER.d(e);
        }
        return super.setCallbackContext(callbackContext);
    }

    protected CallbackCenter getCallbackCenter() {
        return callbackCenter;
    }

    protected ApiManager getApiManager() {
        return galnofen.getGalnofenServices().getApiManager();
    }

    /**
     * Turns a null from Members.getCurrent() into a CurrentMemberNotFoundException so callers need
     * no null check.
     */
    protected final Member getCurrentMemberOrThrow() throws CurrentMemberNotFoundException {
        Member currentMember = Members.getCurrent();
        if (currentMember == null) {
            throw ExceptionManager.newException(CurrentMemberNotFoundException.class);
        }
        return currentMember;
    }
    
    protected JSONObject bindCommunityToCargo(Community community) throws Exception {
        ArrayList<Community> communityList = new ArrayList<Community>();
        communityList.add(community);
        
        // The community is wrapped in a one-item list because the community list storage takes
        // lists; put returns the Key that is then written into the cargo.
        final Key keyStore = membershipModule.getCommunityListStorage().put(communityList);
        keyStore.bindKeyToCargo(this.cargo);
        // Returns the command's own cargo object, which now holds the key.
        return this.cargo;
    }

    protected JSONObject bindMemberToCargo(Member member) throws Exception {
        ArrayList<Member> members = new ArrayList<Member>();
        members.add(member);
        // Reuses the list form so single and multiple members are stored the same way.
        return bindMembersToCargo(members);
    }
    
    protected JSONObject bindMembersToCargo(ArrayList<Member> members) throws Exception {
        // Stores the list in the module's member list storage and writes the returned key into
        // this command's cargo, which is returned.
        final Key keyStore = membershipModule.getMemberListStorage().put(members);
        keyStore.bindKeyToCargo(this.cargo);
        return this.cargo;
    }

}
