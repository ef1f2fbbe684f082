/*
 * Finds members by member id, by identity, or both. Ids found in the object cache are answered
 * locally, and the rest are sent to hadesFindMembers together with identities grouped by provider.
 * When there are no identities and every id is cached, the callback is called with no request.
 * Otherwise an unpaged request puts the cached members in the member list storage under a key
 * bound to the cargo, and the cargo goes with the request. The setters and adders fill the two
 * sets before execute, and a paged follow-up copies both sets from the earlier command.
 */
package galnofen.android.membership;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.validation.Validation;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindMembersCommand extends
        MembershipCommand<FindMembersCommand, FindMembersCallback, Void> {

    private final Logger LOGGER = new Logger(FindMembersCommand.class);
    private final Validation<GalnofenException> validation = new Validation<GalnofenException>(
            GalnofenException.class);

    /**
     * Sets, so duplicates collapse; this lets the size comparison in execute count each distinct
     * id once.
     */
    private final HashSet<String> memberIds = new HashSet<String>();
    private final HashSet<Identity> identities = new HashSet<Identity>();

    /**
     * Null except on a page follow-up built by the copy constructor.
     */
    private final JSONObject pagination;

    protected FindMembersCommand(GalnofenInternal galnofen) {
        super(galnofen, FindMembersCallback.class);

        this.pagination = null;
    }

    /**
     * Follow-up for another page: copies the callback settings, member ids and identities from the
     * earlier command.
     */
    protected FindMembersCommand(GalnofenInternal galnofen,
            FindMembersCommand command, JSONObject pagination) {
        super(galnofen, FindMembersCallback.class);

        this.callback = command.getCallback();
        this.callbackContext = command.getCallbackContext();
        this.invokeAllCallbacks = command.isInvokeAllCallbacks();
        this.pagination = pagination;

        Collections.addAll(this.memberIds, command.getMemberIds());
        Collections.addAll(this.identities, command.getIdentities());
    }

    /**
     * Replaces any ids already set, unlike addMemberIds, which adds to them.
     */
    public FindMembersCommand setMemberIds(String... memberIds) {
        this.memberIds.clear();
        Collections.addAll(this.memberIds, memberIds);
        return this;
    }

    public FindMembersCommand addMemberIds(String... memberIds) {
        Collections.addAll(this.memberIds, memberIds);
        return this;
    }

    /**
     * Replaces any identities already set; addIdentities adds to them instead.
     */
    public FindMembersCommand setIdentities(Identity... identities) {
        this.identities.clear();
        Collections.addAll(this.identities, identities);
        return this;
    }

    public FindMembersCommand addIdentities(Identity... identities) {
        Collections.addAll(this.identities, identities);
        return this;
    }

    public String[] getMemberIds() {
        return this.memberIds.toArray(new String[this.memberIds.size()]);
    }

    public Identity[] getIdentities() {
        return this.identities.toArray(new Identity[this.identities.size()]);
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        if (this.pagination == null) {
            // Unpaged, at least one member id or one identity is needed; either alone is enough.
            if (this.memberIds.size() == 0 && this.identities.size() == 0) {
                throw ExceptionManager.newException(
                        IllegalCommandStateException.class,
                        "Both arguments 'members' or 'identities' cannot be empty at the same time");
            }
        }
    }

    @Override
    public Void execute() {
        try {
            this.validate();

            JSONObject params = new JSONObject();
            ArrayList<Member> cachedMembers = new ArrayList<Member>();

            if (this.pagination != null) {
                params.put("pagination", this.pagination);
            }

            // Identities are grouped into one array per provider, so two identities of provider p
            // with ids a and b give {"p":["a","b"]}.
            if (!this.identities.isEmpty()) {
                JSONObject jsonIdentities = new JSONObject();

                for (Identity identity : this.identities) {
                    // validate identity
                    this.validation.assertVariableNotEmptyOrThrow(identity,
                            "identity");
                    String provider = identity.getProvider();
                    String id = identity.getIdentityId();

                    try {
                        JSONArray arr;

                        if (!jsonIdentities.has(provider)) {
                            arr = new JSONArray();
                            jsonIdentities.put(provider, arr);
                        } else {
                            arr = jsonIdentities.getJSONArray(provider);
                        }

                        arr.put(id);
                    } catch (JSONException e) {
                        LOGGER.w(e);
                    }
                }

                try {
                    params.put("identities", jsonIdentities);
                } catch (JSONException e) {
                    LOGGER.w(e);
                }
            }

            JSONArray jsonMemberIds = new JSONArray();
            if (!this.memberIds.isEmpty()) {

                for (String mId : this.memberIds) {
                    // validate member id
                    this.validation.assertVariableNotEmptyOrThrow(mId,
                            "memberId");
                    // A cache hit is returned locally and is not sent to the server.
                    Member member = this.objectCache.getValue(Member.class, mId);

                    if (member == null) {
                        jsonMemberIds.put(mId);
                    } else {
                        cachedMembers.add(member);
                    }
                }

                // memberIds goes into the request only when at least one id missed the cache.
                if (jsonMemberIds.length() > 0) {
                    params.put("memberIds", jsonMemberIds);
                }
            }

            // This answers locally only when there are no identities and every id, of at least
            // one, was cached. A paged request with neither goes to the server for its page.
            if (this.identities.isEmpty() && !this.memberIds.isEmpty()
                    && cachedMembers.size() == this.memberIds.size()) {
                this.executed();
                this.<FindMembersCallback> getInferredCallback().onFindMembers(
                        cachedMembers, null, this.callbackContext, null);
            } else {
                // Only an unpaged request stores the cached members under a key bound to the
                // cargo; a paged one keeps them out of storage.
                if (this.pagination == null) {
                    Key key = this.membershipModule.getMemberListStorage().put(
                            cachedMembers);

                    key.bindKeyToCargo(this.getCargo());
                }

                this.attachCommandToCargo();
                params.put("cargo", this.getCargo());

                this.executed();
                this.getApiManager().execute("hadesFindMembers", params);
            }

        } catch (Exception e) {
            LOGGER.w(e);

            this.<FindMembersCallback> getInferredCallback().onFindMembers(
                    null,
                    null,
                    this.callbackContext,
                    ExceptionManager.newException(GalnofenException.class, e));
        }

        return null;
    }

}
