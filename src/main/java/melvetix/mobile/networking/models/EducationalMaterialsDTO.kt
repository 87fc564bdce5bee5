/*
 * Serializable payload for educational materials, where both sections default to null when missing
 * from the input.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
 data class EducationalMaterialsDTO(
     val storeFront: EducationalMaterialsStorefrontDTO? = null,
     val licenseVerificationLink: EducationalMaterialsLicenseVerificationDTO? = null
)
