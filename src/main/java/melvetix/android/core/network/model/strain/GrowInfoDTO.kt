/*
 * Holds a strain's grow details read from JSON. Every field is nullable and defaults to null, so
 * any key may be missing.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GrowInfoDTO(
    val difficulty: String? = null,
    val preferredMedium: String? = null,
    val floweringDays: Int? = null,
    val outdoorFinish: String? = null,
    val height: String? = null,
    val averageYield: String? = null,
    val environment: String? = null,
    val growNotes: String? = null
)
