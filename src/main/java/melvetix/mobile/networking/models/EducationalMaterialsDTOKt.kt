/*
 * Converts the nullable network DTOs into non-null domain models, replacing each missing value
 * with a fallback.
 */
@file:JvmName("EducationalMaterialsDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.EducationalImage
import melvetix.mobile.models.EducationalLicenseVerification
import melvetix.mobile.models.EducationalMaterials

 fun EducationalMaterialsLicenseVerificationDTO.toEducationalLicenseVerification(): EducationalLicenseVerification {
     return EducationalLicenseVerification(text.orEmpty(), url.orEmpty())
}

 /**
  * Only the "mobile" entry of sourceUrls is used, and a missing map or key yields an empty string.
  */
 fun EducationalImageDTO.toEducationalImage(): EducationalImage {
     return EducationalImage(altText.orEmpty(), linkUrl.orEmpty(), sourceUrls?.get("mobile") ?: "")
}

 /**
  * Missing images give an empty list, and a missing link gives a default-constructed
  * EducationalLicenseVerification.
  */
 fun EducationalMaterialsDTO.toEducationalMaterials(): EducationalMaterials {
     return EducationalMaterials(storeFront?.images?.map { it.toEducationalImage() }.orEmpty(), licenseVerificationLink?.toEducationalLicenseVerification() ?: EducationalLicenseVerification())
}
