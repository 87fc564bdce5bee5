package melvetix.android.core.network.model.finder

import melvetix.android.core.network.model.dispensary.DealDTO

/** Finder nearby deals entries payload. */
data class FinderNearbyDealsResultsDTO(
    val entries: List<DealDTO>?,
)
