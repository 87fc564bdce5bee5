/*
 * Holds one brand record from search JSON; every field is nullable and may be absent.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandDTO(
    val name: String?,
    val description: String?,
    val logo: String?,
    val tagline: String?,
    val id: Long?,
    val slug: String?
)
