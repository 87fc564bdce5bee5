/*
 * Serializable wire model of one strain tag; its name may be missing.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainTagDTO(
    val displayName: String? = null
)
