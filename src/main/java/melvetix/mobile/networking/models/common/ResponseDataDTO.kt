/*
 * Generic serializable envelope whose single data field carries a payload of type T.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDataDTO<T>(val data: T)
