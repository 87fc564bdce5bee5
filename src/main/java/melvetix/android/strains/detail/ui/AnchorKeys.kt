package melvetix.android.strains.detail.ui

/**
 * Holds the strings of keys for each anchored composable
 */
object AnchorKeys {
    /**
     * Must match the keys passed to AnchoredView and scrollTo.
     */
    const val review = "review"
    const val flavor = "flavor"
    const val effect = "effect"
}
