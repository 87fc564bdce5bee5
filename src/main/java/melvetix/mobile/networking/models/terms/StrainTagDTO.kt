/*
 * Serializable strain tag with one optional display name, null when absent.
 */
package melvetix.mobile.networking.models.terms

import kotlinx.serialization.Serializable

@Serializable
data class StrainTagDTO(
    val displayName: String? = null
)
