/*
 * Four notifications about one banner ad request, each given its BannerAdEvent; loading also gets
 * the response, and failing gets the exception.
 */
package galnofen.android.bannerad;

import galnofen.android.Callback;
import galnofen.android.GalnofenException;

/**
 * Hears what happens to a banner ad.
 */
public interface BannerAdCallback extends Callback {

    void onInitBannerAd(BannerAdEvent event);

    void onLoadBannerAd(BannerAdEvent event, BannerAdResponse response);

    void onFailBannerAd(BannerAdEvent event, GalnofenException exception);

    void onDismissBannerAd(BannerAdEvent event);
}
