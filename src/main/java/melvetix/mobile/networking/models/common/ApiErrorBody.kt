/*
 * Serializable wrapper that holds an errors list of ApiError entries.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorBody(val errors: List<ApiError>)
