/*
 * Holds an image's alt text, link and keyed source URLs.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when fields are missing.
 */
@Serializable
data class EducationalImageDTO(
    val altText: String? = null,
    val linkUrl: String? = null,
    val sourceUrls: Map<String, String>? = null,
)
