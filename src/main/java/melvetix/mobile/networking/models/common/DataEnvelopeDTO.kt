/*
 * Wraps a payload of any type T in a serializable object with a single data field.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class DataEnvelopeDTO<T>(
    val data: T
)
