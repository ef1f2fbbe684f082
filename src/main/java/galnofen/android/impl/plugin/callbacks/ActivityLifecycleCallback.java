/*
 * Declares the host activity's lifecycle events, each with the activity it concerns; BasePlugin
 * implements every one as empty, so a plugin overrides only the events it needs.
 */
package galnofen.android.impl.plugin.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import galnofen.android.Callback;

/**
 * Told of the host activity's lifecycle events.
 */
public interface ActivityLifecycleCallback extends Callback {

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    /**
     * Carries the request and result codes and the returned intent of an activity started for a
     * result.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);
}
