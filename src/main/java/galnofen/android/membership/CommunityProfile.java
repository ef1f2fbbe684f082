package galnofen.android.membership;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.util.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Community profile object
 */
public class CommunityProfile implements Serializable
{
    private String name;
    private String summary;
    // Uri is not Serializable, so it is written as its text.
    private transient Uri pictUrl;

    protected CommunityProfile(JSONObject json) throws JSONException, GalnofenException
    {
        // A missing name fails construction, so profiles read from JSON always have a name.
        if (!json.has("name")) throw ExceptionManager.newException(GalnofenException.class);
        this.name = json.getString("name");
        // The JSON key is "description" while the field is summary; toJson writes it back under
        // the same key.
        this.summary = JsonHelper.traverse(json, "description").asString(null);
        String sPictUrl = JsonHelper.traverse(json, "pictUrl").asString(null);
        // Absent pictUrl leaves the field null rather than an empty Uri.
        if (sPictUrl != null) this.pictUrl = Uri.parse(sPictUrl);
    }

    /**
     * Constructor of CommunityProfile
     *
     * @param name community name
     */
    public CommunityProfile(String name)
    {
        // Accepts null, but equals and hashCode then throw NullPointerException as they
        // dereference name.
        this.name = name;
    }

    /**
     * Get community name.
     *
     * @return community name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Set community name.
     *
     * @param name community name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Get community summary.
     *
     * @return community summary.
     */
    public String getSummary()
    {
        return summary;
    }

    /**
     * Set community summary.
     *
     * @param description community summary.
     */
    public void setSummary(String description)
    {
        this.summary = description;
    }

    /**
     * Get community picture url.
     *
     * @return community picture url.
     */
    public Uri getPictUrl()
    {
        return pictUrl;
    }

    /**
     * Set community picture url.
     *
     * @param pictUrl community picture url.
     */
    public void setPictUrl(Uri pictUrl)
    {
        this.pictUrl = pictUrl;
    }

    /**
     * Convert to JSONObject. The returned object would be passed as parameter to Galnofen server.
     *
     * @return Json object representation of profile object.
     * @throws JSONException
     */
    public JSONObject toJson() throws JSONException
    {
        // Null values go into the map too; whether they appear in the JSON depends on how
        // JSONObject treats null map entries.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", this.name);
        map.put("description", this.summary);
        map.put("pictUrl", (this.pictUrl != null)?this.pictUrl.toString():null);
        return new JSONObject(map);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        out.writeObject(pictUrl != null ? pictUrl.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        String sPictUrl = (String) in.readObject();
        if (sPictUrl != null) this.pictUrl = Uri.parse(sPictUrl);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommunityProfile that = (CommunityProfile) o;

        // name is assumed non-null here, unlike summary and pictUrl below.
        if (!name.equals(that.name)) return false;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) return false;
        if (pictUrl != null ? !pictUrl.equals(that.pictUrl) : that.pictUrl != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = name.hashCode();
        // Standard 31-multiplier combination; null summary or pictUrl contributes 0.
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (pictUrl != null ? pictUrl.hashCode() : 0);
        return result;
    }
}
