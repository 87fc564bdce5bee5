/*
 * Serializable record of an image's alt text, link and source address; each field has a default.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class EducationalImage(
    val altText: String = "",
    val linkUrl: String = "",
    val sourceUrl: String = ""
)
