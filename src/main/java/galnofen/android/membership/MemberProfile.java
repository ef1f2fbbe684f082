/*
 * Holds a member's public profile and converts it both ways: the protected constructor reads it
 * from a JSON object, toJson writes the same keys back, and the writeObject/readObject pair
 * carries the picture Uri through Java serialization as its text. Only the name is required when
 * reading JSON. Every other field falls back to a default: null for status and picture, Unknown
 * for gender, 0 for age.
 */
package galnofen.android.membership;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.util.JsonHelper;

/**
 * What a member shows of itself: a name, and optionally a status, a gender, an age and a picture.
 */
public class MemberProfile implements Serializable {

    public enum Gender {
        Unknown,
        Male,
        Female
    }

    private String name;
    private String status;
    /**
     * Starts as Unknown so that a profile built from just a name still has a gender.
     */
    private Gender gender = Gender.Unknown;
    private int age;
    // Uri is not Serializable, so it is written as its text.
    private transient Uri pictUrl;

    /**
     * A missing "name" key throws GalnofenException before any field is set; the other keys may be
     * absent.
     */
    protected MemberProfile(JSONObject json) throws JSONException, GalnofenException {
        if (!json.has("name")) throw ExceptionManager.newException(GalnofenException.class);
        this.name = json.getString("name");
        this.status = JsonHelper.traverse(json, "status").asString(null);
        // The text must match a constant name exactly, e.g. "Male". Any other value makes valueOf
        // throw IllegalArgumentException.
        this.gender = Gender.valueOf(JsonHelper.traverse(json, "gender").asString(Gender.Unknown.name()));
        this.age = JsonHelper.traverse(json, "age").asInt(0);
        String sPictUrl = JsonHelper.traverse(json, "pictUrl").asString(null);
        if (sPictUrl != null) this.pictUrl = Uri.parse(sPictUrl);
    }

    public MemberProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Uri getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(Uri pictUrl) {
        this.pictUrl = pictUrl;
    }

    /**
     * Android's JSONObject removes a key that is put with null, so a profile with no status or
     * picture gives JSON without those keys, and the constructor reads them back as null.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("status", status).put("gender", gender.name())
                .put("age", age).put("pictUrl", pictUrl != null ? pictUrl.toString() : null);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(pictUrl != null ? pictUrl.toString() : null);
    }

    /**
     * Reads the picture text after the default fields, in the same order that writeObject wrote
     * them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String sPictUrl = (String) in.readObject();
        if (sPictUrl != null) this.pictUrl = Uri.parse(sPictUrl);
    }
}
