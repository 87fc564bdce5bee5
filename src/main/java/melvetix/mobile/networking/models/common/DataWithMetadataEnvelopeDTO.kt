/*
 * Serializable pair of a payload typed D and metadata typed M, either of which may be null.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class DataWithMetadataEnvelopeDTO<D, M>(
    val data: D?,
    val metadata: M?
)
