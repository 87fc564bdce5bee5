/*
 * Holds the image URL that StrainSpotlightSection loads into its spotlight box.
 */
package melvetix.android.strains.detail.ui

class StrainSpotlightViewModel(
    val spotlightImageUrl: String,
)
