/*
 * Serializable image data with optional alt text, link and a map of source URLs.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class EducationalImageDTO(
    val altText: String? = null,
    val linkUrl: String? = null,
    val sourceUrls: Map<String, String>? = null
)
