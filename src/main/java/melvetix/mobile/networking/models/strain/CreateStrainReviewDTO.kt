/*
 * Holds the fields of a new strain review as a serializable data class with optional descriptors,
 * reported lists and a potency map.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

/**
 * The constructor and decoding both require isPrivate, rating, text and language, because they
 * have no defaults.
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
    val language: String
)
