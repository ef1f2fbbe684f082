/*
 * One set of shared services, built anew by each doBoot and reached by the SDK's parts through
 * these getters. Ten services are created in field initializers. The constructor then wires the
 * ones that need the boot's context and configuration, handing the API manager the same handler
 * registry, modvars manager and main-thread handler that the getters return. The app store is the
 * only service assigned after construction, through its setter.
 */
package galnofen.android.impl;

import android.os.Handler;
import android.os.Looper;

import galnofen.android.impl.api.ApiHandlerRegistry;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.app.AbstractAppStore;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.callback.storage.CommandStorage;
import galnofen.android.impl.method.MethodHandlerRegistry;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.module.ModuleManager;
import galnofen.android.impl.optout.OptOut;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.impl.services.Encryptor;
import galnofen.android.impl.services.NetworkStatusHandler;
import galnofen.android.impl.services.Store;
import galnofen.android.impl.vars.ModvarsManager;

/**
 * The services that one boot of the SDK creates and its parts share.
 */
public class GalnofenServices {

    private final CallbackCenter callbackCenter = new CallbackCenter();
    private final CommandStorage commandStorage = new CommandStorage();
    private final ModuleManager moduleManager = new ModuleManager();
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread built
     * the services. HmiCallback and ApiManager share this instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ApiHandlerRegistry apiHandlerRegistry = new ApiHandlerRegistry();
    private final ModvarsManager modvarsManager = new ModvarsManager();
    private final ObjectCache objectCache = new ObjectCache();
    private final MethodHandlerRegistry methodHandlerRegistry = new MethodHandlerRegistry();
    /**
     * Needs handler to exist already. Field initializers run in declaration order, so moving this
     * above handler would pass it null.
     */
    private final HmiCallback hmiCallback = new HmiCallback(handler);
    private final SerializerManager serializerManager = new SerializerManager();
    /**
     * Passed in, not created, because GalnofenInternal keeps one OptOut for all boots, so an age
     * rating set earlier outlives a reboot.
     */
    private final OptOut optOut;
    private final NetworkStatusHandler networkStatusHandler;
    private AbstractAppStore appStore;
    private final ActivityLifecycleHandler activityLifecycleHandler;
    private final ApiManager apiManager;
    private final Store store;

    /**
     * Runs after every field initializer, so the registry, modvars manager, handler and callback
     * center it passes on are already built.
     */
    GalnofenServices(GalnofenContext galnofenContext, OptOut optOut) {
        this.optOut = optOut;
        this.activityLifecycleHandler = new ActivityLifecycleHandler(this, galnofenContext);
        // Reads the API URL and app key once, as strings, so later changes to the Configuration do
        // not reach this manager.
        this.apiManager = new ApiManager(galnofenContext.getConfiguration().getApiUrl(),
                galnofenContext.getConfiguration().getAppKey(), apiHandlerRegistry, modvarsManager, handler);
        this.networkStatusHandler = new NetworkStatusHandler(galnofenContext.getContext(), callbackCenter);
        // GalnofenContext.isOnline dereferences this handler, so it must be set here before
        // anything asks whether the device is online.
        galnofenContext.setNetworkStatusHandler(networkStatusHandler);
        this.store = new Store(galnofenContext.getContext(), new Encryptor(galnofenContext.getContext()));
    }

    public ApiHandlerRegistry getApiHandlerRegistry() {
        return apiHandlerRegistry;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }

    public ModvarsManager getModvarsManager() {
        return modvarsManager;
    }

    public Store getStore() {
        return store;
    }

    public ObjectCache getObjectCache() {
        return objectCache;
    }

    public SerializerManager getSerializerManager() {
        return serializerManager;
    }

    public MethodHandlerRegistry getMethodHandlerRegistry() {
        return methodHandlerRegistry;
    }

    /**
     * @return what answers web pages' method calls
     */
    public HmiCallback getHmiCallback() {
        return hmiCallback;
    }

    public NetworkStatusHandler getNetworkStatusHandler() {
        return networkStatusHandler;
    }

    /**
     * @return the app store that a module set at boot, or null
     */
    public AbstractAppStore getAppStore() {
        return appStore;
    }

    public void setAppStore(AbstractAppStore appStore) {
        this.appStore = appStore;
    }

    public CallbackCenter getCallbackCenter() {
        return callbackCenter;
    }

    public CommandStorage getCommandStorage() {
        return commandStorage;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    /**
     * @return a handler on the main thread
     */
    public Handler getHandler() {
        return handler;
    }

    public OptOut getOptOut() {
        return optOut;
    }

    /**
     * @return what decides which device identifiers may be sent: the opt-out
     */
    public OptOut getDeviceIdentifierConfig() {
        return optOut;
    }

    public ActivityLifecycleHandler getActivityLifecycleHandler() {
        return activityLifecycleHandler;
    }
}
