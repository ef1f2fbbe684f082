/*
 * Publishes the current member, converted to JSON by MemberFactory, under the name "member".
 */
package galnofen.android.membership.impl.vars;

import galnofen.android.impl.plugins.MembershipPlugin;
import galnofen.android.impl.vars.ModvarsProducer;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

public class CurrentMemberModvarsProducer extends ModvarsProducer
{
    private final MembershipPlugin plugin;

    public CurrentMemberModvarsProducer(final MembershipPlugin plugin)
    {
        this.plugin = plugin;
    }

    @Override
    protected String getName()
    {
        return "member";
    }

    @Override
    protected JSONObject produce() throws Exception
    {
        Member member = plugin.getCurrentMember();
        // With no current member this returns null rather than an empty JSON object.
        return member != null? MemberFactory.toJson(member): null;
    }

}
