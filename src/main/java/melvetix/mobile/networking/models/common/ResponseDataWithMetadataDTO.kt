/*
 * Generic serializable envelope pairing an optional data payload with optional metadata.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDataWithMetadataDTO<D, M>(
    val data: D?,
    val metadata: M?,
)
