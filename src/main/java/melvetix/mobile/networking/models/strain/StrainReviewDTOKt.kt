/*
 * Converts decoded strain reviews into domain StrainReview objects, filling absent fields with
 * fallbacks and turning the potency map into a list of cannabinoid percentages.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.Cannabinoid
import melvetix.mobile.models.strain.ConsumptionForm
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainPotency
import melvetix.mobile.models.strain.StrainReview

/**
 * createdAt is passed through unchanged; a missing user gives userId -1 and an empty username.
 */
fun StrainReviewDTO.toStrainReview(): StrainReview =
    StrainReview(
        benefits = this.reportedBenefits.orEmpty(),
        consumptionForm = this.form?.let { ConsumptionForm.parse(it) },
        consumptionMethod = this.consumptionMethod?.let { ConsumptionMethod.parse(it) },
        createdAt = this.created,
        feelings = this.reportedFeelings.orEmpty(),
        flavors = this.reportedFlavors.orEmpty(),
        helpfulCount = this.upvotesCount ?: 0,
        id = this.id ?: -1,
        isPrivate = this.isPrivate ?: false,
        negatives = this.reportedNegatives.orEmpty(),
        potencies = this.potency?.let { parsePotencies(it) } ?: emptyList(),
        rating = this.rating ?: 0.0,
        text = this.text.orEmpty(),
        userId = this.user?.id ?: -1,
        username = this.user?.username ?: "",
    )

/**
 * Entries whose key Cannabinoid.parse maps to null are skipped, and each value is widened to
 * Double, so an Int 18 becomes percentage 18.0.
 */
fun parsePotencies(map: Map<String, Number>): List<StrainPotency> = map.mapNotNull { (key, value) ->
    Cannabinoid.parse(key)?.let { StrainPotency(cannabinoid = it, percentage = value.toDouble()) }
}
