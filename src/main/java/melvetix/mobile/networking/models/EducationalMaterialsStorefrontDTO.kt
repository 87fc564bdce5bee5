/*
 * Serializable storefront section holding an optional image list, which is null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
 data class EducationalMaterialsStorefrontDTO(
     val images: List<EducationalImageDTO>? = null
)
