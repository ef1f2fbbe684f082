package galnofen.android.impl.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import galnofen.android.impl.GalnofenContext;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.GalnofenServices;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.optout.ChildSafe;
import galnofen.android.impl.plugin.callbacks.ActivityLifecycleCallback;

/**
 * Base of the plugins: the services they reach, their envars, and empty lifecycle events for them
 * to override.
 */
public abstract class BasePlugin implements ActivityLifecycleCallback {

    /**
     * Set by the plugin manager right after creation; until then the service getters below throw a
     * NullPointerException.
     */
    private GalnofenInternal galnofen;
    /**
     * Volatile and swapped whole by setEnvars (the manager overlays a copy), so a reader on any
     * thread sees one complete set.
     */
    private volatile JSONObject envars = new JSONObject();

    void attach(GalnofenInternal galnofen) {
        this.galnofen = galnofen;
    }

    public GalnofenServices getGalnofenServices() {
        return galnofen.getGalnofenServices();
    }

    public GalnofenContext getGalnofenContext() {
        return galnofen.getGalnofenContext();
    }

    public CallbackCenter getCallbackCenter() {
        return galnofen.getGalnofenServices().getCallbackCenter();
    }

    /**
     * @return the plugin's envars: its defaults overlaid with the API server's
     */
    public JSONObject getEnvars() {
        return envars;
    }

    void setEnvars(JSONObject envars) {
        this.envars = envars;
    }

    /**
     * @return the envars that apply until the API server gives others; none unless the plugin
     * says otherwise
     */
    public JSONObject getDefaultEnvars() throws JSONException {
        // Plugins override this to give defaults; the manager turns null into an empty object.
        return null;
    }

    /**
     * @return false when the age rating limits data usage and the plugin is not child safe
     */
    public boolean isEnabled() {
        // Checked on each call, so a later change of age rating takes effect at once. ChildSafe is
        // read from the runtime class and is not marked inherited, so each subclass needs it
        // itself.
        return !getGalnofenServices().getOptOut().isLimitDataUsage()
                || getClass().isAnnotationPresent(ChildSafe.class);
    }

    /**
     * The events are empty here so a plugin overrides only those it uses.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
