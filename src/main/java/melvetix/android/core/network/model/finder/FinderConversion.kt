package melvetix.android.core.network.model.finder

import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.mobile.models.dispensary.Dispensary

/** Convert MobileBannerDTO to Finder model */
fun MobileBannerDTO.toFinderBannerAd(): FinderBannerAd =
    FinderBannerAd(
        imageUrl.orEmpty(),
        bannerId = bannerId ?: 0L,
        dispensary = Dispensary(
            slug = dispensarySlug.orEmpty(),
            id = dispensaryId ?: 0L,
            name = dispensaryName.orEmpty(),
            logoThumbUrl = dispensaryLogo.orEmpty(),
            rating = dispensaryRating ?: 0.0,
            totalReviewCount = dispensaryReviewCount?.toInt() ?: 0,
        )
    )
