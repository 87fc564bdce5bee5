/*
 * Maps snake_case filter-type strings to enum constants.
 */
package melvetix.mobile.models.menu

enum class MenuFilterType(val value: String) {
    CHECKBOX_GROUP("checkbox_group"),
    TILE_GROUP("tile_group"),
    TOGGLE("toggle");

    companion object {
        /**
         * Case-sensitive; "Toggle" or any unlisted string yields null.
         */
        fun parse(value: String): MenuFilterType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
