/*
 * Serializable license verification link, whose text and url default to null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
 data class EducationalMaterialsLicenseVerificationDTO(
     val text: String? = null,
     val url: String? = null
)
