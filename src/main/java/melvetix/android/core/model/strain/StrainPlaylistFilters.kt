/*
 * Bundles the add, avoid and category filter lists for a playlist.
 */
package melvetix.android.core.model.strain

data class StrainPlaylistFilters(
    val addFilters: List<StrainHubFilter>,
    val avoidFilters: List<StrainHubFilter>,
    val categories: List<StrainHubFilter>
) {
    /**
     * Computed once at construction; true only when all three lists are empty.
     */
    val isEmpty = addFilters.isEmpty() && avoidFilters.isEmpty() && categories.isEmpty()
}
