/*
 * Maps asc/desc strings to sort directions.
 */
package melvetix.mobile.models.menu

enum class MenuSortOrder(val value: String) {
    ASC("asc"),
    DESC("desc");

    companion object {
        /**
         * Case-sensitive: "ASC" returns null.
         */
        fun parse(value: String): MenuSortOrder? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
