/*
 * Builds state-update functions for the review form. Each setter captures one new value and
 * returns a lambda that maps a WriteDispensaryReviewState to a copy with just that field replaced.
 * Nothing changes until the lambda is applied, so an update can be built first and run later
 * against whatever state is current.
 */
package melvetix.android.dispensary.review

import melvetix.android.state.LoadState

object WriteDispensaryReviewStateActions {
    /**
     * copy keeps every other field, so applying setSlug("x") to a state with qualityRating 4
     * yields slug "x" and qualityRating 4.
     */
    fun setSlug(slug: String) = { state: WriteDispensaryReviewState ->
        state.copy(slug = slug)
    }

    /**
     * Any Int is stored as given, because no range check happens here.
     */
    fun setQualityRating(
        qualityRating: Int,
    ) = { state: WriteDispensaryReviewState ->
        state.copy(qualityRating = qualityRating)
    }

    fun setServiceRating(
        serviceRating: Int,
    ) = { state: WriteDispensaryReviewState ->
        state.copy(serviceRating = serviceRating)
    }

    fun setAtmosphereRating(
        atmosphereRating: Int,
    ) = { state: WriteDispensaryReviewState ->
        state.copy(atmosphereRating = atmosphereRating)
    }

    fun setText(text: String) = { state: WriteDispensaryReviewState ->
        state.copy(text = text)
    }

    fun setIsFirstVisit(isFirstVisit: Boolean) = { state: WriteDispensaryReviewState ->
        state.copy(isFirstVisit = isFirstVisit)
    }

    fun setWouldRecommend(wouldRecommend: Boolean) = { state: WriteDispensaryReviewState ->
        state.copy(wouldRecommend = wouldRecommend)
    }

    fun setWouldShopAgain(wouldShopAgain: Boolean) = { state: WriteDispensaryReviewState ->
        state.copy(wouldShopAgain = wouldShopAgain)
    }

    fun setSubmitLoadState(
        submitLoadState: LoadState,
    ) = { state: WriteDispensaryReviewState ->
        state.copy(submitLoadState = submitLoadState)
    }

    /**
     * Passing null clears a stored review id.
     */
    fun setSubmittedReviewId(
        submittedReviewId: Long?,
    ) = { state: WriteDispensaryReviewState ->
        state.copy(submittedReviewId = submittedReviewId)
    }

    fun setShowsValidationErrors(
        showsValidationErrors: Boolean,
    ) = { state: WriteDispensaryReviewState ->
        state.copy(showsValidationErrors = showsValidationErrors)
    }
}
