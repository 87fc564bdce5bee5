/*
 * Serializable dispensary list plus total count, defaulting to empty and zero.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteDispensariesResult(
    val dispensaries: List<Dispensary> = emptyList(),
    val totalCount: Int = 0,
)
