/*
 * Generic serializable envelope pairing a nullable payload with nullable metadata, both type
 * parameters covariant.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDataWithMetadataDTO<out D, out M>(
    val data: D?,
    val metadata: M?,
)
