/*
 * Serializable payload whose storefront and license verification sections are both optional and
 * default to null when absent.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class EducationalMaterialsDTO(
    val storeFront: EducationalMaterialsStorefrontDTO? = null,
    val licenseVerificationLink: EducationalMaterialsLicenseVerificationDTO? = null,
)
