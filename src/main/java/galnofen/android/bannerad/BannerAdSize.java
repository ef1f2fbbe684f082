package galnofen.android.bannerad;

/**
 * The standard banner ad sizes, or a custom one given as a dimension.
 */
public enum BannerAdSize {
    Banner,
    LargeBanner,
    Leaderboard,
    /**
     * The only size whose dimension BannerAdEvent keeps separately.
     */
    Custom
}
