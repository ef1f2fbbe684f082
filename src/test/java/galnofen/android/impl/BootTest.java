/*
 * Robolectric tests of GalnofenClient.boot on a GalnofenUnityActivity, with no stub server. They
 * check that activity resume and pause reach a plugin-style listener on the system channel, that a
 * child-directed age rating turns on limited data usage and fires an opt-out change, and that
 * foreground and background changes reach an AppLifecycleCallback on the default channel. Process
 * importance is set on the context before each lifecycle change, and every callback appends to the
 * shared events list so one assertion checks the full order.
 */
package galnofen.android.impl;

import android.app.Activity;
import android.app.ActivityManager.RunningAppProcessInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import galnofen.android.AgeRating;
import galnofen.android.AppLifecycleCallback;
import galnofen.android.GalnofenClient;
import galnofen.android.GalnofenUnityActivity;
import galnofen.android.impl.plugin.BasePlugin;

import static galnofen.TestHost.setImportance;
import static galnofen.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<String>();

    /** Listens on the system channel as a plugin does. */
    private class Listener extends BasePlugin implements OptOutChangeCallback {
        @Override
        public void onResume(Activity activity) {
            events.add("resume");
        }

        @Override
        public void onPause(Activity activity) {
            events.add("pause");
        }

        @Override
        public void onOptOutChange() {
            events.add("optOut");
        }
    }

    /** Boots anew on this test's application, so no earlier test's activity is still current. */
    @Before
    public void bootOnTheApplication() throws Exception {
        // Marks the process as foreground before booting on the application context.
        setImportance(RuntimeEnvironment.getApplication(), RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        GalnofenClient.boot(RuntimeEnvironment.getApplication());
        // Boot finishes asynchronously; the test waits until the client reports ready.
        waitUntil(GalnofenClient::isReady);
    }

    @Test
    public void bootsOnTheUnityActivityAndForwardsItsLifecycle() throws Exception {
        ActivityController<GalnofenUnityActivity> controller = Robolectric.buildActivity(GalnofenUnityActivity.class);
        setImportance(controller.get(), RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.create();
        GalnofenClient.boot(controller.get());
        // Booting on the activity makes the client not ready again until that boot finishes.
        assertFalse(GalnofenClient.isReady());
        waitUntil(GalnofenClient::isReady);
        // Added after the boot is ready, so it sees only the lifecycle events that come after.
        GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().addCallbackToSystemChannel(new Listener());

        // Resume and pause come first; the age-rating change then adds optOut, giving the expected
        // order.
        controller.start().resume().pause();
        GalnofenClient.setAgeRating(AgeRating.ChildDirected);

        assertEquals(AgeRating.ChildDirected, GalnofenClient.getAgeRating());
        assertTrue(GalnofenInternal.getInstance().getGalnofenServices().getOptOut().isLimitDataUsage());
        assertEquals(java.util.Arrays.asList("resume", "pause", "optOut"), events);
        // Puts the rating back to Unrated after the checks above.
        GalnofenClient.setAgeRating(AgeRating.Unrated);
    }

    @Test
    public void tellsTheAppWhenItEntersForegroundAndBackground() throws Exception {
        ActivityController<GalnofenUnityActivity> controller = Robolectric.buildActivity(GalnofenUnityActivity.class).create();
        GalnofenClient.boot(controller.get());
        waitUntil(GalnofenClient::isReady);
        GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getChannelManager().getDefaultChannel()
                .addCallback(new AppLifecycleCallback() {
                    @Override
                    public void onAppEnterForeground() {
                        events.add("foreground");
                    }

                    @Override
                    public void onAppEnterBackground() {
                        events.add("background");
                    }
                });

        // Foreground importance before start and resume, and cached importance before pause and
        // stop, so the callback sees exactly one foreground and then one background.
        setImportance(controller.get(), RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        controller.start().resume();
        setImportance(controller.get(), RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();

        assertEquals(java.util.Arrays.asList("foreground", "background"), events);
    }
}
