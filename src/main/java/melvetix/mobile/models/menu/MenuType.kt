/*
 * Declares two menu types; the companion object is empty.
 */
package melvetix.mobile.models.menu

enum class MenuType(private val value: String) {
    RECREATIONAL("recreational"),
    MEDICAL("medical");

    companion object
}
