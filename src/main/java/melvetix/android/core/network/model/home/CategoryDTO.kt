/*
 * Category fields from JSON; every field, numeric parent included, is null when its key is absent.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDTO(
    val count: Int?,
    val description: String?,
    val id: Int?,
    val link: String?,
    val name: String?,
    val parent: Int?,
    val slug: String?,
    val taxonomy: String?
)
