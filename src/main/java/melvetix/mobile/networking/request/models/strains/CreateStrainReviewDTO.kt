/*
 * Holds the fields of a strain review to be sent, and @Serializable lets kotlinx.serialization
 * encode it.
 */
package melvetix.mobile.networking.request.models.strains

import kotlinx.serialization.Serializable

/**
 * Only isPrivate, rating, text and language lack defaults, so any option left unset stays null or
 * empty.
 */
@Serializable
data class CreateStrainReviewDTO(
    val consumptionMethod: String? = null,
    val form: String? = null,
    val isPrivate: Boolean,
    val potency: Map<String, Double> = emptyMap(),
    val rating: Double,
    val reportedBenefits: List<String> = emptyList(),
    val reportedFeelings: List<String> = emptyList(),
    val reportedFlavors: List<String> = emptyList(),
    val reportedNegatives: List<String> = emptyList(),
    val text: String,
    val language: String,
)
