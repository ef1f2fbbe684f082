package galnofen.android.membership;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An identity of a member at an identity provider, such as a device or a social network.
 */
public class Identity {

    /**
     * The identity providers that the SDK knows by name.
     */
    public enum Provider {
        Device,
        Facebook,
        Google;

        String key() {
            // The lower-cased constant name, so Facebook gives "facebook".
            return name().toLowerCase();
        }
    }

    private final String provider;
    private final String identityId;

    /**
     * @param json {"provider": ..., "id": ...}
     */
    public Identity(JSONObject json) throws JSONException {
        // Both keys are required, and getString throws JSONException when either is missing.
        this(json.getString("provider"), json.getString("id"));
    }

    public Identity(String provider, String identityId) {
        this.provider = provider;
        this.identityId = identityId;
    }

    /**
     * Takes the id first, the reverse of the two-string constructor.
     */
    public Identity(String identityId, Provider provider) {
        this(provider.key(), identityId);
    }

    public String getProvider() {
        return provider;
    }

    public String getIdentityId() {
        return identityId;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("provider", provider).put("id", identityId);
    }

    /**
     * @param json one identity id under each provider's name
     * @return the identities
     */
    public static ArrayList<Identity> parse(JSONObject json) throws JSONException {
        ArrayList<Identity> identities = new ArrayList<Identity>();
        // Follows the object's key iteration order. An empty object gives an empty list.
        Iterator<String> providers = json.keys();
        while (providers.hasNext()) {
            String provider = providers.next();
            identities.add(new Identity(provider, json.getString(provider)));
        }
        return identities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Identity identity = (Identity) o;
        return String.valueOf(provider).equals(identity.provider) && String.valueOf(identityId).equals(identity.identityId);
    }

    @Override
    public int hashCode() {
        return 31 * String.valueOf(provider).hashCode() + String.valueOf(identityId).hashCode();
    }
}
