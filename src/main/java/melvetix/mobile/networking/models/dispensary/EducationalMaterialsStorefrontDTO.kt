/*
 * Serializable storefront section whose image list defaults to null when the field is absent.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class EducationalMaterialsStorefrontDTO(
    val images: List<EducationalImageDTO>? = null
)
