/*
 * Converts the nullable dispensary DTOs into model objects, turning each missing field into an
 * empty string and each missing section into an empty list or a default-constructed object.
 */
@file:JvmName("EducationalMaterialsDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.EducationalImage
import melvetix.mobile.models.EducationalLicenseVerification
import melvetix.mobile.models.EducationalMaterials

/**
 * Null text or url become empty strings.
 */
fun EducationalMaterialsLicenseVerificationDTO.toEducationalLicenseVerification() =
    EducationalLicenseVerification(text = text ?: "", url = url ?: "")

/**
 * Only the "mobile" source URL is used; a missing map or key gives an empty sourceUrl.
 */
fun EducationalImageDTO.toEducationalImage() =
    EducationalImage(
        altText = altText ?: "",
        linkUrl = linkUrl ?: "",
        sourceUrl = sourceUrls?.get("mobile") ?: ""
    )

/**
 * Images keep the storefront list's order, and a null storefront or a null image list yields no
 * images.
 */
fun EducationalMaterialsDTO.toEducationalMaterials(): EducationalMaterials {
    return EducationalMaterials(
        images = storeFront?.images?.map { it.toEducationalImage() } ?: listOf(),
        licenseVerification = licenseVerificationLink?.toEducationalLicenseVerification() ?: EducationalLicenseVerification()
    )
}
