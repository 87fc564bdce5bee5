/*
 * Holds one API error entry, deserialized with its title and detail.
 */
package melvetix.mobile.networking.response.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(private val title: String, val detail: String)
