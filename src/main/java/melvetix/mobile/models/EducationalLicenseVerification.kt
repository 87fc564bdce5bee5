/*
 * Serializable verification text and URL, each with a default so missing keys still decode.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class EducationalLicenseVerification(
    val text: String = "",
    val url: String = ""
)
