/*
 * A sort direction with its short string value; ascending is the only one.
 */
package melvetix.android.core.model.menu

enum class SortOrder(val value: String) {
    ASCENDING("asc")
}
