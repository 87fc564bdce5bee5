/*
 * Carries the total count of favorite dispensaries, left null when the payload omits it.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
internal data class FavoriteDispensariesMetadataDTO(
    val totalCount: Int? = null,
)
