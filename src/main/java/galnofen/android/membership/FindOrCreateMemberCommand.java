/*
 * Finds the member with a given identity on the server, or creates one from the given profile,
 * through hadesFindOrCreateMember. The identity and profile are fixed at construction. setAge and
 * setGender change that same profile object in place before execute. The request sends the cargo
 * together with the JSON forms of the identity and profile. Any Exception, validation included,
 * reaches the inferred callback with a null member, created set to false and a GalnofenException.
 */
package galnofen.android.membership;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.validation.Validation;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

/**
 * <i>在 <b>Hades</b> 里查找或新建用户。</i>
 * 
 * <p>
 * 本指令在 <b>Hades</b> 内查找指定身份的用户。如果用户不存在，会使用指定的身份和档案信息去新建用户。
 * </p>
 */
public class FindOrCreateMemberCommand extends
        MembershipCommand<FindOrCreateMemberCommand, FindOrCreateMemberCallback, Void> {

    private final Logger LOGGER = new Logger(FindMembersCommand.class);
    private final Validation<GalnofenException> validation = new Validation<GalnofenException>(
            GalnofenException.class);

    private final Identity identity;
    private final MemberProfile profile;

    protected FindOrCreateMemberCommand(GalnofenInternal galnofen,
            Identity identity, MemberProfile profile) {
        super(galnofen, FindOrCreateMemberCallback.class);

        this.identity = identity;
        this.profile = profile;
    }

    /**
     * Writes into the profile given to the constructor, so the change is seen in getProfile and in
     * the request.
     */
    public FindOrCreateMemberCommand setAge(int age) {
        this.profile.setAge(age);
        return this;
    }

    public FindOrCreateMemberCommand setGender(MemberProfile.Gender gender) {
        this.profile.setGender(gender);
        return this;
    }

    public Identity getIdentity() {
        return this.identity;
    }

    public MemberProfile getProfile() {
        return this.profile;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // Checks run in this order: profile present, profile name present, then identity present.
        // The first to fail is the one reported.
        if (this.profile == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class,
                    "Argument 'profile' cannot be null");
        }

        if (this.profile.getName() == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class,
                    "Argument 'profile' is invalid");
        }

        if (this.identity == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class,
                    "Argument 'identity' cannot be null");
        }

    }

    @Override
    public Void execute() {
        try {
            this.validate();
            JSONObject params = new JSONObject();

            // Here the inferred callback, not the command, is attached to the cargo.
            this.attachInferredCallbackToCargo();
            params.put("cargo", this.getCargo());
            params.put("identity", this.identity.toJson());
            params.put("profile", this.profile.toJson());

            this.executed();
            this.getApiManager().execute("hadesFindOrCreateMember", params);
        } catch (Exception e) {
            LOGGER.w(e);

            // On failure, created is reported as false and the member as null.
            this.getInferredCallback().onFindOrCreateMember(
                    null,
                    false,
                    this.getCallbackContext(),
                    ExceptionManager.newException(GalnofenException.class, e));
        }

        return null;
    }

}
