/*
 * Registers two modvars producers that read the current member and its communities through this
 * plugin, and registers the membership methods that web pages invoke by name. The plugin manager
 * runs init once, on first use. Because the class is marked preload and implements SystemPlugin,
 * preload runs init at boot even when only system plugins are preloaded. Both getters go to
 * MembershipModule each time they are called rather than caching anything.
 */
package galnofen.android.impl.plugins;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

import galnofen.android.impl.GalnofenServices;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.plugin.BaseSystemPlugin;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.interfaces.SystemPlugin;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Community;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.vars.CurrentMemberCommunitiesModvarsProducer;
import galnofen.android.membership.impl.method.handlers.*;
import galnofen.android.membership.impl.vars.CurrentMemberModvarsProducer;

/**
 * Publishes the current member and its communities as modvars, and registers the membership
 * methods that web pages call.
 */
@Plugin(version = "5.1.0", preload = true)
public class MembershipPlugin extends BaseSystemPlugin implements galnofen.android.impl.plugin.interfaces.Plugin,
        SystemPlugin {

    /**
     * Runs once per plugin, because PluginManager.getPlugin records the key before calling init.
     */
    @Override
    public void init() {
        GalnofenServices services = getGalnofenServices();
        // The producers keep this plugin and read the member through its getters when asked, so
        // they see changes to the current member.
        services.getModvarsManager().register(new CurrentMemberModvarsProducer(this));
        services.getModvarsManager().register(new CurrentMemberCommunitiesModvarsProducer(this));

        // The methods that web pages call.
        MembershipModule module = services.getModuleManager().getModule(MembershipModule.class);
        // Every handler gets the same module and serializer manager, and most get the HMI callback
        // so that they can answer the page that called them.
        SerializerManager serializerManager = services.getSerializerManager();
        HmiCallback hmiCallback = services.getHmiCallback();
        for (MethodHandler handler : new MethodHandler[]{
                new MembershipGetCurrentMemberMethodHandler(module, serializerManager, hmiCallback),
                new MembershipSetCurrentMemberMethodHandler(module),
                new MembershipCreateMemberMethodHandler(module, serializerManager, hmiCallback),
                new MembershipFindOrCreateMemberMethodHandler(module, serializerManager, hmiCallback),
                new MembershipFindInstalledAppsMethodHandler(module, serializerManager, hmiCallback),
                new MembershipRequestFollowIdentities(module),
                new MemberCurrentMemberChangeCallbackMethodHandler(services.getCallbackCenter(), serializerManager, hmiCallback)}) {
            // Each handler is looked up later by its method name, for example by WebviewPlugin's
            // HmiInterface.invoke.
            services.getMethodHandlerRegistry().registerMethodHandler(handler);
        }
    }

    @Override
    public JSONObject getDefaultEnvars() throws JSONException {
        // Null makes the plugin manager give this plugin an empty JSONObject as its envars.
        return null;
    }

    public Member getCurrentMember() {
        MembershipModule module = getGalnofenServices().getModuleManager().getModule(MembershipModule.class);
        // Returns null when the module is not registered, so callers must handle null as well as
        // having no current member.
        return module == null ? null : module.getCurrentMember();
    }

    /**
     * @return the communities of the current member that the device knows, or null
     */
    public Collection<Community> getCurrentMemberCommunities() {
        Member member = getCurrentMember();
        MembershipModule module = getGalnofenServices().getModuleManager().getModule(MembershipModule.class);
        // A non-null member implies the module was found in getCurrentMember, so the lookup here
        // is not null when it is used; with no member the result is null, not an empty collection.
        return member == null ? null : module.getMembershipStore().getMemberCommunities(member.getMemberId());
    }
}
