/*
 * Reads the API error list from a failed HTTP response's body. It returns null when there is no
 * response or body, when the body is blank, when the content type is not JSON, or when decoding
 * fails.
 */
package melvetix.android.core.ui

import kotlinx.serialization.json.Json
import melvetix.mobile.networking.models.common.ApiError
import melvetix.mobile.networking.models.common.ApiErrorBody

import retrofit2.HttpException

object ErrorUtils {

	fun getApiErrors(error: HttpException): List<ApiError>? {
		val response = error.response() ?: return null

		val errorBody = response.errorBody() ?: return null
		// string() reads the whole body and closes it, so this body cannot be read a second time.
		val errorString = errorBody.string()
		val contentType = errorBody.contentType()

		if (errorString.isBlank()) return null

		return if (contentType != null && contentType.isJson()) {
			try {
				Json.decodeFromString(ApiErrorBody.serializer(), errorString).errors
			} catch (e: Throwable) {
				null
			}
		} else {
			null
		}
	}
}
