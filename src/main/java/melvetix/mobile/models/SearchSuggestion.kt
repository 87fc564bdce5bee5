package melvetix.mobile.models

import melvetix.mobile.core.units.Miles

/**
 * One search suggestion entry; callers must handle a null distanceMi.
 */
data class SearchSuggestion(
    val id: Long,
    val title: String,
    val type: SearchResultType,
    val slug: String,
    val link: String,
    /**
     * Distance in miles; may be null.
     */
    val distanceMi: Miles?,
)
