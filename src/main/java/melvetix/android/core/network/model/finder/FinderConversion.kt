package melvetix.android.core.network.model.finder

import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.mobile.models.dispensary.Dispensary

/** Convert MobileBannerDTO to Finder model */
fun MobileBannerDTO.toFinderBannerAd(): FinderBannerAd =
    FinderBannerAd(
        imageUrl.orEmpty(),
        id = bannerId ?: 0L,
        dispensary = Dispensary(
            slug = dispensarySlug.orEmpty(),
            id = dispensaryId ?: 0L,
            name = dispensaryName.orEmpty(),
            logoImage = dispensaryLogo.orEmpty(),
            starRating = dispensaryRating ?: 0.0,
            numberOfReviews = dispensaryReviewCount?.toInt() ?: 0,
        )
    )
