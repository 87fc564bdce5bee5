/*
 * Turns the review parameters into the internal review DTO by passing each of their eight values
 * unchanged to the constructor, matched by name.
 */
package melvetix.mobile.networking.models.dispensary

internal fun CreateDispensaryReviewParams.toCreateDispensaryReviewDTO(): CreateDispensaryReviewDTO {
    return CreateDispensaryReviewDTO(
        atmosphereRating = atmosphereRating,
        isFirstVisit = isFirstVisit,
        isPrivate = isPrivate,
        qualityRating = qualityRating,
        serviceRating = serviceRating,
        text = text,
        wouldRecommend = wouldRecommend,
        wouldShopAgain = wouldShopAgain
    )
}
