package melvetix.android.core.network.model.finder

/** Finder nearby dispensary entries payload. */
data class FinderNearbyDispensaryResultsDTO(
    val entries: List<NearbyDispensaryDTO>?,
)
