/*
 * Carries a highlighted photo's id, creation time and image URL; every field is nullable.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class HighlightedPhotoDTO(
    val id: Long?,
    val created: ZonedDateTime?,
    val imageUrl: String?
)
