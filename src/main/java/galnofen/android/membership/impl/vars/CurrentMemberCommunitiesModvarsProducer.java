/*
 * Builds the JSON value published under the name "memberCommunity": an object whose "ids" array
 * holds the id of each of the current member's communities, in the collection's iteration order.
 */
package galnofen.android.membership.impl.vars;

import java.util.Collection;

import galnofen.android.impl.plugins.MembershipPlugin;
import galnofen.android.impl.vars.ModvarsProducer;
import galnofen.android.membership.Community;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrentMemberCommunitiesModvarsProducer extends ModvarsProducer
{
    private final MembershipPlugin membershipPlugin;

    public CurrentMemberCommunitiesModvarsProducer(final MembershipPlugin membershipPlugin)
    {
        this.membershipPlugin = membershipPlugin;
    }

    @Override
    protected String getName()
    {
        return "memberCommunity";
    }

    @Override
    protected JSONObject produce() throws Exception
    {
        JSONArray idsArr = new JSONArray();
        Collection<Community> communities = membershipPlugin.getCurrentMemberCommunities();
        // A null collection leaves the array empty, so the result still carries an "ids" key, for
        // example {"ids":[]}, instead of failing or dropping the key.
        if (communities != null)
        {
            for (Community community : communities)
            {
                idsArr.put(community.getCommunityId());
            }
        }

        JSONObject result = new JSONObject();
        result.put("ids", idsArr);
        return result;
    }

}
