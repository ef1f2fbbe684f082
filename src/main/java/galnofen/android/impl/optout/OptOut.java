package galnofen.android.impl.optout;

import galnofen.android.AgeRating;

/**
 * What the application's age rating lets the SDK do with data.
 */
public class OptOut {

    /**
     * Unrated until set; volatile so a rating set on one thread is seen by plugins checking it on
     * others.
     */
    private volatile AgeRating ageRating = AgeRating.Unrated;

    public AgeRating getAgeRating() {
        return ageRating;
    }

    public void setAgeRating(AgeRating ageRating) {
        this.ageRating = ageRating;
    }

    /**
     * @return whether data usage must be limited, as it must under a child-directed rating
     */
    public boolean isLimitDataUsage() {
        return ageRating.isChildDirected();
    }
}
