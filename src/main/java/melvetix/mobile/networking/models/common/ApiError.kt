/*
 * Serializable error entry holding title and detail text, both required non-null strings.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(val title: String, val detail: String)
