/*
 * Wraps the member JSON returned by the API. The constructor keeps the whole object and pulls out
 * the id and the required profile; the id alone decides equality, hashing and the cache key. The
 * command factories create commands for this member through the GalnofenInternal instance.
 * Serialization writes the JSON as a string after the default fields and reads it back in the same
 * order.
 */
package galnofen.android.membership;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.cache.ObjectCacheKey;
import galnofen.android.impl.reflection.GalnofenField;

/**
 * A member of this developer's apps, as the API server knows it.
 */
public class Member implements Serializable {

    // JSONObject is not Serializable, so it is written as its text.
    @GalnofenField(name = "json")
    private transient JSONObject jsonObject;
    private String memberId;
    private MemberProfile profile;

    protected Member(JSONObject json) throws JSONException, GalnofenException {
        this.jsonObject = json;
        // getString throws a JSONException when "id" is absent, so construction fails instead of
        // leaving memberId unset.
        this.memberId = json.getString("id");
        // A "profile" key that holds JSON null still passes this check, and getJSONObject then
        // throws for it, as it does for any value that is not an object.
        if (!json.has("profile")) throw ExceptionManager.newException(EmptyProfileException.class, "Failed to construct member, profile not found");
        this.profile = new MemberProfile(json.getJSONObject("profile"));
    }

    @ObjectCacheKey
    public String getMemberId() {
        return memberId;
    }

    public MemberProfile getProfile() {
        return profile;
    }

    protected void setProfile(MemberProfile profile) {
        this.profile = profile;
    }

    /**
     * @return whether this is the current member
     */
    public boolean isCurrent() {
        Member current = Members.getCurrent();
        // equals compares memberId, so a different instance with the same id counts as current.
        return current != null && current.equals(this);
    }

    /**
     * @return a command that makes this the current member
     */
    public SetCurrentMemberCommand asCurrent() {
        return new SetCurrentMemberCommand(GalnofenInternal.getInstance(), this);
    }

    public FindFriendsCommand findFriends() {
        return new FindFriendsCommand(GalnofenInternal.getInstance(), this);
    }

    public FindMemberCommunitiesCommand findCommunities() {
        return new FindMemberCommunitiesCommand(GalnofenInternal.getInstance(), this);
    }

    public FindInstalledAppsCommand findInstalledApps() {
        return new FindInstalledAppsCommand(GalnofenInternal.getInstance(), this);
    }

    protected JSONObject toJson() throws JSONException {
        // Reparsing the text returns a separate object, so callers cannot change the stored
        // jsonObject.
        return new JSONObject(jsonObject.toString());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(jsonObject.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            // A malformed string is raised as InvalidObjectException, an IOException as
            // readObject's signature requires.
            jsonObject = new JSONObject((String) in.readObject());
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return memberId.equals(((Member) o).memberId);
    }

    @Override
    public int hashCode() {
        // Hashing only the id matches equals, so members behave correctly as keys in hash maps and
        // sets.
        return memberId.hashCode();
    }
}
