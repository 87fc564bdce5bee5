/*
 * Request body for registering a push token. The token is required and platform defaults to
 * "android".
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPushTokenRequestDTO(
    val token: String,
    val platform: String = "android",
    val interests: List<String>? = null,
)
