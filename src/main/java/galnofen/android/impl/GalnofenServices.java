package galnofen.android.impl;

import android.os.Handler;
import android.os.Looper;

import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.callback.storage.CommandStorage;
import galnofen.android.impl.module.ModuleManager;
import galnofen.android.impl.optout.OptOut;

/**
 * The services that one boot of the SDK creates and its parts share.
 */
public class GalnofenServices {

    private final CallbackCenter callbackCenter = new CallbackCenter();
    private final CommandStorage commandStorage = new CommandStorage();
    private final ModuleManager moduleManager = new ModuleManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OptOut optOut;
    private final ActivityLifecycleHandler activityLifecycleHandler;

    GalnofenServices(GalnofenContext galnofenContext, OptOut optOut) {
        this.optOut = optOut;
        this.activityLifecycleHandler = new ActivityLifecycleHandler(this, galnofenContext);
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

    public ActivityLifecycleHandler getActivityLifecycleHandler() {
        return activityLifecycleHandler;
    }
}
