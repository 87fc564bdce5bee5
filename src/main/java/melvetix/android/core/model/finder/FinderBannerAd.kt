package melvetix.android.core.model.finder

import melvetix.mobile.models.dispensary.Dispensary

/**
 * A banner ad for a dispensary shown in the Finder.
 */
data class FinderBannerAd(
    val imageUrl: String = "",
    val id: Long = 0,
    val dispensary: Dispensary = Dispensary.NONE,
) {
    companion object {
        /**
         * Shared empty ad with a blank image, id 0 and Dispensary.NONE.
         */
        val NONE = FinderBannerAd()
    }
}
