package galnofen.android;

/**
 * Age rating of the application; a child-directed rating limits data usage.
 */
public enum AgeRating {
    Unrated,
    ChildDirected,
    Adult;

    /**
     * @return whether data usage must be limited under this rating
     */
    public boolean isChildDirected() {
        // Only ChildDirected limits data usage; Unrated counts the same as Adult here.
        return this == ChildDirected;
    }
}
