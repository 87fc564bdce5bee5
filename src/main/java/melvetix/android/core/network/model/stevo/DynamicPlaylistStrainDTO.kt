/*
 * Carries one dynamic-playlist strain from JSON; every field is nullable, so absent keys stay
 * null.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicPlaylistStrainDTO(
    val id: Long?,
    val name: String?,
    val topEffect: String?,
    val description: String?,
    val slug: String?
)
