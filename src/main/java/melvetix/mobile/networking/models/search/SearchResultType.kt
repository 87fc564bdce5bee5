/*
 * Maps search result type strings to enum constants, accepting two alternate spellings before
 * matching each constant's own value.
 */
package melvetix.mobile.networking.models.search

enum class SearchResultType(val value: String) {
    STRAIN("strain"),
    ARTICLE("article"),
    STORE("store"),
    BRAND("brand"),
    OTHER("other");

    companion object {
        /**
         * Matching is case-sensitive and unknown strings return null, not OTHER, so "Strain"
         * yields null.
         */
        fun parse(value: String): SearchResultType? {
            return when (value) {
                "content" -> ARTICLE
                "dispensary" -> STORE
                else -> SearchResultType.entries.firstOrNull { it.value == value }
            }
        }
    }
}
