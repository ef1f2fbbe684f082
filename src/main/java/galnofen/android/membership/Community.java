package galnofen.android.membership;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.cache.ObjectCacheKey;
import galnofen.android.impl.reflection.GalnofenField;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Community object.
 */
public class Community implements Serializable
{
    private static final Logger LOGGER = new Logger(Community.class);

    /**
     * Keeps the full server JSON so fields without their own member, such as createDate, can still
     * be read. JSONObject is not Serializable, so it is written as its text.
     */
    @GalnofenField(name = "json")
    private transient JSONObject jsonObject;

    private String communityId;
    private String managerId;
    private CommunityProfile communityProfile;

    protected Community(JSONObject json) throws JSONException, GalnofenException
    {
        this.jsonObject = json;
        // getString throws JSONException when "id" is missing, so every constructed Community has
        // a non-null id that equals and hashCode depend on.
        this.communityId = json.getString("id");
        // managerId is optional and stays null when absent.
        this.managerId = JsonHelper.traverse(json, "managerId").asString(null);
        // A missing profile fails construction with EmptyProfileException rather than leaving
        // communityProfile null.
        if (!json.has("profile")) throw ExceptionManager.newException(EmptyProfileException.class, "Failed to construct community, profile not found");
        this.communityProfile = new CommunityProfile(json.getJSONObject("profile"));
    }

    /**
     * Get community id.
     *
     * @return community id.
     */
    @ObjectCacheKey
    public String getCommunityId()
    {
        return communityId;
    }

    /**
     * Get create date of the community.
     *
     * @return create date of the community.
     */
    public Date getCreationDate()
    {
        // A missing or non-numeric createDate gives 0, i.e. the epoch, not null.
        return new Date(jsonObject.optLong("createDate"));
    }

    /**
     * Get the profile of the community.
     *
     * @return profile of the community.
     */
    public CommunityProfile getProfile()
    {
        return this.communityProfile;
    }

    /**
     * Get manager id of the community.
     *
     * @return manager id of the community.
     * @throws org.json.JSONException
     * @throws GalnofenException
     */
    public String getManagerId() throws JSONException, GalnofenException
    {
        return this.managerId;
    }

    protected void setManagerId(String managerId)
    {
        this.managerId = managerId;
    }

    /**
     * Create a ChangeCommunityManagerCommand command.
     *
     * @param member new manager of this community.
     * @return the command object.
     */
    public ChangeCommunityManagerCommand changeManager(Member member)
    {
        return new ChangeCommunityManagerCommand(GalnofenInternal.getInstance(), this, member);
    }

    /**
     * Create a AddCommunityMembersCommand command.
     *
     * @param members members to be added.
     * @return the command object.
     */
    public AddCommunityMembersCommand addMembers(Member... members)
    {
        return new AddCommunityMembersCommand(GalnofenInternal.getInstance(), this, members);
    }

    /**
     * Create a RemoveCommunityMembersCommand command.
     *
     * @param members members to be removed.
     * @return the command object.
     */
    public RemoveCommunityMembersCommand removeMembers(Member... members)
    {
        return new RemoveCommunityMembersCommand(GalnofenInternal.getInstance(), this, members);
    }

    /**
     * Create a FindCommunityMembersCommand command.
     *
     * @return the command object.
     */
    public FindCommunityMembersCommand findMembers()
    {
        return new FindCommunityMembersCommand(GalnofenInternal.getInstance(), this);
    }

    /**
     * Create a RemoveCommunityCommand command.
     *
     * @return the command object.
     */
    public RemoveCommunityCommand remove()
    {
        return new RemoveCommunityCommand(GalnofenInternal.getInstance(), this);
    }

    /**
     * Create a LeaveCommunityCommand command.
     *
     * @return the command object.
     */
    public LeaveCommunityCommand leave()
    {
        return new LeaveCommunityCommand(GalnofenInternal.getInstance(), this);
    }

    /**
     * Create a UpdateCommunityProfileCommand command.
     *
     * @param communityProfile the new profile
     * @return the command object.
     */
    public UpdateCommunityProfileCommand updateProfile(CommunityProfile communityProfile)
    {
        return new UpdateCommunityProfileCommand(GalnofenInternal.getInstance(), this, communityProfile);
    }

    protected JSONObject toJson() throws JSONException
    {
        // Round-trips through a string so callers get a separate copy and cannot change
        // jsonObject.
        return new JSONObject(jsonObject.toString());
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        out.writeObject(jsonObject.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        try {
            jsonObject = new JSONObject((String) in.readObject());
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    protected void setProfile(CommunityProfile communityProfile)
    {
        this.communityProfile = communityProfile;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Community community = (Community) o;

        // Identity is the community id alone; two objects with the same id but different profiles
        // are equal.
        if (!communityId.equals(community.communityId)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return communityId.hashCode();
    }
}
