/*
 * Serializable license verification link, where text and url may each be missing and default to
 * null.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class EducationalMaterialsLicenseVerificationDTO(
    val text: String? = null,
    val url: String? = null
)
