/*
 * Holds three nullable Strings and a nullable Boolean, with Moshi adapter generation enabled.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleDTO(
    val display: String?,
    val card: String?,
    val special: String?,
    val autoAdvance: Boolean?
)
