package galnofen.example;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galnofen.android.GalnofenClient;
import galnofen.android.GalnofenUnityActivity;

/**
 * The host's part, as a Unity game does it: launch the activity, boot the SDK on it, print what
 * came back. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GalnofenExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(GalnofenUnityActivity.class).create().get();
        GalnofenClient.boot(activity);
        System.out.println("Galnofen SDK " + GalnofenClient.SDK_VERSION + " booted on " + activity.getClass().getSimpleName()
                + ": isReady=" + GalnofenClient.isReady() + ", ageRating=" + GalnofenClient.getAgeRating());
    }
}
