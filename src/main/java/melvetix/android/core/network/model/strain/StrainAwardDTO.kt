/*
 * Holds an award's blurb text and image URL. Both are optional and null by default.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainAwardDTO(
    val blurb: String? = null,
    val imageUrl: String? = null
)
