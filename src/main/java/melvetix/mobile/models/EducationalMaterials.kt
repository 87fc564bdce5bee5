/*
 * Serializable bundle of image records and one license verification; defaults let either field be
 * absent when decoding.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class EducationalMaterials(
    val images: List<EducationalImage> = emptyList(),
    val licenseVerification: EducationalLicenseVerification = EducationalLicenseVerification()
)
