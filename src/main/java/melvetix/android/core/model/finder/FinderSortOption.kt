/*
 * Holds a sort choice's shown label and its value; NONE is the empty default.
 */
package melvetix.android.core.model.finder

data class FinderSortOption(
    val displayName: String = "",
    val value: String = ""
) {

    companion object {
        val NONE = FinderSortOption()
    }
}
