package melvetix.android.core.network.model.finder

/** Finder featured entries payload. */
data class FinderFeaturedResultsDTO(
    val entries: List<FinderFeaturedDTO>?,
)
