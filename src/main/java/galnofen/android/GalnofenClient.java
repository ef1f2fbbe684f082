package galnofen.android;

import android.content.Context;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;

/**
 * First class to access when using the Galnofen SDK.
 * 
 * To start using Galnofen,
 * call {@link GalnofenClient#boot(Context)} or {@link GalnofenClient#boot(Configuration, Context)}.
 */
public class GalnofenClient {

    public static final String SDK_VERSION          = "5.1.0";

    private static final Logger LOGGER = new Logger(GalnofenClient.class);

    /**
     * Starts Galnofen services with no configuration.
     * @param context the application context
     */
    public static void boot(Context context) {
        // A null configuration is passed through; GalnofenInternal decides what defaults apply.
        GalnofenClient.boot(null, context);
    }

    /**
     * Starts Galnofen services.
     * @param config The {@link Configuration}.
     * @param context the application context
     */
    public static void boot(Configuration config, Context context) {
        GalnofenInternal.boot(config, context);
    }

    /**
     * Getter function to check if the Galnofen SDK is ready.
     *
     * @return whether the SDK is booted and ready.
     */
    public static boolean isReady() {
        // Both the instance's booted flag and the static ready flag must be true before the SDK
        // counts as ready.
        return GalnofenInternal.getInstance().isBooted() && GalnofenInternal.isReady();
    }

    /**
     * Getter function to get the current age rating setting.
     * @return the current age rating setting
     */
    public static AgeRating getAgeRating() {
        return GalnofenInternal.getInstance().getAgeRating();
    }

    /**
     * Setter function to set the age rating of the application.
     * @param newAgeRating the age rating to use
     */
    public static void setAgeRating(AgeRating newAgeRating) {
        // Applies to the single shared GalnofenInternal instance, so the setting is global to the
        // process.
        GalnofenInternal.getInstance().setAgeRating(newAgeRating);
    }

}
