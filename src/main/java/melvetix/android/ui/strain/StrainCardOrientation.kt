package melvetix.android.ui.strain

/** Orientation that the strain card will be displayed in. */
enum class StrainCardOrientation {
    /** A vertical list of strain cards. */
    VERTICAL,

    /** A horizontal carousel of strain cards. */
    HORIZONTAL,
}
