/*
 * Serializable grow details in which every field is nullable and defaults to null, so keys missing
 * from the input decode without error.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class GrowInfoDTO(
    val difficulty: String? = null,
    val preferredMedium: String? = null,
    val floweringDays: Int? = null,
    val outdoorFinish: String? = null,
    val height: String? = null,
    val averageYield: String? = null,
    val environment: String? = null,
    val growNotes: String? = null,
)
