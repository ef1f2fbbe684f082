package galnofen.android.bannerad;

/**
 * What the ad network answered for a banner ad.
 */
public class BannerAdResponse {
}
