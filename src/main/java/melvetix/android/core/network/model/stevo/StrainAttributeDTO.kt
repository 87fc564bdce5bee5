/*
 * Describes one rated strain attribute: name, icon, vote count, score and description, all
 * optional.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainAttributeDTO(
    val name: String? = null,
    val icon: String? = null,
    val votes: Long? = null,
    val score: Float? = null,
    val description: String? = null,
)
