/*
 * Modes the search screen shows; SearchState starts in DEFAULT_SUGGESTIONS.
 */
package melvetix.android.search.store

enum class SearchDisplayMode {
    DEFAULT_SUGGESTIONS,
    AUTOCOMPLETE_SUGGESTIONS,
    RESULTS,
}
