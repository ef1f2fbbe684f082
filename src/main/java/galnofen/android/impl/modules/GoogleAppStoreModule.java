/*
 * Sets up Google app store support during boot. It registers a producer of advertising-ID
 * variables, installs a GoogleAppStore over the plugin manager, and queues a post-boot job that
 * fetches the advertising ID on its own thread. Once fetched, the ID and the limit-ad-tracking
 * flag are stored on the producer and passed to GoogleAdvertiserIdCallback on the default and
 * system channels. If the fetch fails, Google Play services are marked unsupported.
 */
package galnofen.android.impl.modules;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.appstore.GoogleAppStore;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.callback.ChannelManager;
import galnofen.android.impl.module.Module;
import galnofen.android.impl.plugin.callbacks.GoogleAdvertiserIdCallback;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.vars.GoogleAdvertisingIDModvarsProducer;

public class GoogleAppStoreModule implements Module {
    private final static Logger logger = new Logger(GoogleAppStoreModule.class, "GoogleAppStoreModule");

    @Override
    public void boot(final GalnofenInternal galnofen) {
        // Registered before its ID is known; the background thread fills in the ID and ad-tracking
        // flag later.
        final GoogleAdvertisingIDModvarsProducer advertisingModvarsProducer =
                new GoogleAdvertisingIDModvarsProducer(galnofen.getGalnofenServices().getDeviceIdentifierConfig());
        galnofen.getGalnofenServices().getModvarsManager().register(advertisingModvarsProducer);
        // The job is pushed onto the post-boot stack, so it runs after boot rather than inside
        // this method.
        galnofen.getPostBootJobStack().push(new Runnable() {

            public void run() {
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        try {
                            logger.d("REQUESTING Google Advertiser Id");
                            // getAdvertisingIdInfo blocks while it queries Google Play services,
                            // which is why it runs on the separate google-advertising-info thread.
                            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(galnofen.getGalnofenContext().getContext());
                            logger.d(adInfo.getId());
                            advertisingModvarsProducer.setAdvertisingId(adInfo.getId());
                            advertisingModvarsProducer.setLimitedAdTrackingEnabled(adInfo.isLimitAdTrackingEnabled());

                            CallbackCenter callbackCenter = galnofen.getGalnofenServices().getCallbackCenter();
                            ChannelManager channelManager = callbackCenter.getChannelManager();
                            GoogleAdvertiserIdCallback cb = callbackCenter
                                    .getCallback(GoogleAdvertiserIdCallback.class, channelManager.getDefaultChannel(), channelManager.getSystemChannel());
                            cb.onGoogleAdvertiserIdReceived(adInfo.getId());

                            logger.d("Google Advertiser Id :" + adInfo.getId());
                        } catch (Exception e) {
                            // Any exception, for example Play services being absent, is logged and
                            // taken to mean no support; a failure while recording that is only
                            // logged.
                            logger.w(e);
                            try {
                                //if failed to get google advertiser id, assume google play service not supported
                                galnofen.getGalnofenContext().setGooglePlayServiceSupported(false);
                            } catch (Exception ee) {
                                logger.e(ee);
                            }

                        }
                    }
                }, "google-advertising-info");
                t.start();
                // chain
                if (!galnofen.getPostBootJobStack().empty()) {
                    // The job does not wait for the thread: it pops and runs the next stacked job
                    // at once, so later jobs may run before the ID is set.
                    Runnable r = galnofen.getPostBootJobStack().pop();
                    r.run();
                }
            }
        });

        GoogleAppStore googleAppStore = new GoogleAppStore(galnofen.getPluginManager());
        galnofen.getGalnofenServices().setAppStore(googleAppStore);
    }
}
