/*
 * Converts map marker level strings to constants; parse needs an exact, case-sensitive match, so
 * "Basic" or an empty string yields null.
 */
package melvetix.mobile.models.dispensary

enum class MapMarkerLevel(val value: String) {
    BASIC("basic"),
    STANDARD("standard"),
    PRO("pro"),
    CUSTOM("custom"),
    PLATINUM("platinum");

    companion object {
        fun parse(value: String): MapMarkerLevel? {
            for (level in entries) {
                if (level.value == value) {
                    return level
                }
            }

            return null
        }
    }
}
