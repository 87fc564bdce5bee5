/*
 * Wraps the list of ApiError entries that an error response carries.
 */
package melvetix.mobile.networking.response.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorBody(val errors: List<ApiError>)
