package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

/**
 * Both parts are optional, so a body lacking either decodes to null.
 */
@Serializable
data class GlobalSearchResultsEnvelopeDTO(
    val hits: GlobalSearchHitsDTO? = null,
    val metadata: GlobalSearchMetadataDTO? = null
)
