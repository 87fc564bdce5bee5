/*
 * Generic serializable envelope whose data field carries a response payload of type T.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDataDTO<T>(
    val data: T,
)
