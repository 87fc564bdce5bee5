/*
 * Author fields read from JSON; each is nullable, so a missing key leaves null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorDetailsDTO(
    val description: String?,
    val id: Int?,
    val link: String?,
    val name: String?,
    val slug: String?,
    val url: String?
)
