/*
 * Holds an image URL and a text color, both nullable, from JSON.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDTO(
    val imageUrl: String?,
    val textColor: String?
)
