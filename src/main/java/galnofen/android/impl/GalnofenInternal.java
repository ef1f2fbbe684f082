package galnofen.android.impl;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Stack;

import galnofen.android.AgeRating;
import galnofen.android.Configuration;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.module.Module;
import galnofen.android.impl.optout.OptOut;
import galnofen.android.impl.plugin.PluginManager;
import galnofen.android.impl.plugin.callbacks.EnvarsLifecycleCallback;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.vars.AgentModvarsProducer;
import galnofen.android.impl.vars.ExtraApiHeadersModvarsProducer;

/**
 * The SDK's one instance: boot creates its services and context, loads the modules and plugins,
 * sends the application's credentials to the API server, and on its answer initializes the
 * plugins with their envars, runs the post-boot jobs and then counts the SDK as ready.
 */
public class GalnofenInternal {

    private static final Logger LOGGER = new Logger(GalnofenInternal.class);
    /**
     * Created with the class. Each boot reuses this instance and replaces its context, services
     * and plugin manager.
     */
    private static final GalnofenInternal INSTANCE = new GalnofenInternal();
    /**
     * Loaded by name so that a build may leave any of them out. A missing class is logged and
     * skipped.
     */
    private static final String[] MODULES = {
            "galnofen.android.impl.modules.AppStateModule",
            "galnofen.android.impl.modules.GoogleAppStoreModule",
            "galnofen.android.impl.modules.MembershipModule",
            "galnofen.android.impl.modules.MembershipMessagingModule"};

    /**
     * Static and volatile, so isReady reads it without the instance and without the boot lock.
     */
    private static volatile boolean ready;

    /**
     * Outlives boots: each new GalnofenServices gets this same opt-out, so the age rating survives
     * a new boot.
     */
    private final OptOut optOut = new OptOut();
    /**
     * Also outlives boots. Jobs pushed before the boot reply arrives run in finishBoot.
     */
    private final Stack<Runnable> postBootJobStack = new Stack<Runnable>();
    private volatile boolean booted;
    private GalnofenContext galnofenContext;
    private GalnofenServices galnofenServices;
    private PluginManager pluginManager;

    public static GalnofenInternal getInstance() {
        return INSTANCE;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Boots the SDK, or boots it anew when it runs already. A null configuration has no
     * credentials.
     */
    public static synchronized void boot(Configuration config, Context context) {
        // Synchronized, so boots run one at a time; the reply handling in finishBoot runs outside
        // this lock.
        INSTANCE.doBoot(config != null ? config : new Configuration(null, null), context);
    }

    private void doBoot(Configuration config, Context context) {
        // Both flags drop first, so nothing counts the old services as booted or ready while new
        // ones are built.
        ready = false;
        booted = false;
        galnofenContext = new GalnofenContext(context, config);
        galnofenServices = new GalnofenServices(galnofenContext, optOut);
        pluginManager = new PluginManager(this);
        pluginManager.createPlugins();
        for (String name : MODULES) {
            try {
                galnofenServices.getModuleManager().loadModule(Class.forName(name).asSubclass(Module.class), this);
            } catch (ClassNotFoundException e) {
                LOGGER.d("Module not in this build: " + name);
            }
        }
        // The SDK's own plugins start now; the others once the API server gave their envars.
        pluginManager.preload(true);
        galnofenServices.getModvarsManager().register(new AgentModvarsProducer());
        ExtraApiHeadersModvarsProducer extraApiHeaders = new ExtraApiHeadersModvarsProducer(context);
        galnofenServices.getModvarsManager().register(extraApiHeaders);
        // Set before the credentials are sent, so LifecycleHooks forwards events from here on.
        // ready waits for the reply.
        booted = true;
        // Registered before execute, so the reply to the boot method finds its handler.
        galnofenServices.getApiHandlerRegistry().registerApiHandler(new BootApiHandler(extraApiHeaders));
        JSONObject params = new JSONObject();
        try {
            params.put("appKey", config.getAppKey());
            params.put("appSecret", config.getAppSecret());
        } catch (JSONException e) {
            LOGGER.e(e);
        }
        galnofenServices.getApiManager().execute(BootApiHandler.METHOD, params);
    }

    /**
     * Runs the post-boot jobs, then counts the SDK as ready.
     */
    private void finishBoot() {
        // Runs whether or not the server authorized the application, so the remaining plugins
        // start either way.
        pluginManager.preload(false);
        if (galnofenContext.isApplicationAuthorized()) {
            CallbackCenter callbackCenter = galnofenServices.getCallbackCenter();
            // Only an authorized boot received server envars, so only then are plugins told they
            // loaded.
            callbackCenter.getCallback(EnvarsLifecycleCallback.class, callbackCenter.getChannelManager().getSystemChannel()).onEnvarsLoad();
        }
        // Each post-boot job runs the next one, so popping the top starts the whole chain.
        if (!postBootJobStack.empty()) {
            postBootJobStack.pop().run();
        }
        // Set last, after the first post-boot job has returned.
        ready = true;
        LOGGER.i("Galnofen SDK booted, authorized: " + galnofenContext.isApplicationAuthorized());
    }

    /**
     * Handles the API server's answer to the application's credentials: on acceptance the
     * application is authorized and the plugins' envars are overlaid with the server's.
     */
    private class BootApiHandler extends BaseApiHandler {

        static final String METHOD = "boot";
        private final ExtraApiHeadersModvarsProducer extraApiHeaders;

        BootApiHandler(ExtraApiHeadersModvarsProducer extraApiHeaders) {
            this.extraApiHeaders = extraApiHeaders;
        }

        @Override
        public String getApiMethod() {
            return METHOD;
        }

        @Override
        public void handleResponse(Api api, ApiPayload apiPayload) {
            // Any successful reply counts as acceptance. If reading the envars fails, the
            // application stays authorized and boot still finishes.
            galnofenContext.setApplicationAuthorized(true);
            try {
                JSONObject envars = apiPayload.getApiParams().getParamTraverse("envars").asJSONObject(new JSONObject());
                Iterator<String> keys = envars.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optJSONObject gives null for a key whose value is not an object, and that
                    // null is passed on.
                    pluginManager.overlayEnvars(key, envars.optJSONObject(key));
                }
                // A missing envarsFp becomes an empty object, through the default given to
                // asJSONObject.
                extraApiHeaders.setEnvarsFp(apiPayload.getApiParams().getParamTraverse("envarsFp").asJSONObject(new JSONObject()));
            } catch (Exception e) {
                LOGGER.e("Envars not loaded", e);
            }
            finishBoot();
        }

        @Override
        public void handleFailure(Api api, ApiPayload apiPayload) {
            LOGGER.w("Application not authorized: " + apiPayload.getApiError().getType() + "." + apiPayload.getApiError().getSubtype());
            galnofenContext.setApplicationAuthorized(false);
            finishBoot();
        }
    }

    public boolean isBooted() {
        return booted;
    }

    public AgeRating getAgeRating() {
        return optOut.getAgeRating();
    }

    /**
     * Sets the age rating and tells the system channel that the opt-out changed.
     */
    public void setAgeRating(AgeRating ageRating) {
        optOut.setAgeRating(ageRating);
        // Before the first boot there are no services. The rating is then kept, but no one is
        // told.
        if (galnofenServices != null) {
            galnofenServices.getCallbackCenter().getCallback(OptOutChangeCallback.class,
                    galnofenServices.getCallbackCenter().getChannelManager().getSystemChannel()).onOptOutChange();
        }
    }

    public GalnofenServices getGalnofenServices() {
        return galnofenServices;
    }

    public GalnofenContext getGalnofenContext() {
        return galnofenContext;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Stack<Runnable> getPostBootJobStack() {
        return postBootJobStack;
    }

    /**
     * @return the loaded module of this class
     * @throws ModuleNotFoundException when boot did not load it
     */
    public <T extends Module> T getModule(Class<T> clazz) throws ModuleNotFoundException {
        // Null services, before the first boot, count the same as a module that was not loaded.
        T module = galnofenServices == null ? null : galnofenServices.getModuleManager().getModule(clazz);
        if (module == null) {
            throw ExceptionManager.newException(ModuleNotFoundException.class, clazz.getSimpleName());
        }
        return module;
    }
}
