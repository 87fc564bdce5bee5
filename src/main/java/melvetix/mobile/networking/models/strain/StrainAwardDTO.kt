/*
 * Network payload for a strain award; both fields may be absent and default to null.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainAwardDTO(
    val blurb: String? = null,
    val imageUrl: String? = null,
)
