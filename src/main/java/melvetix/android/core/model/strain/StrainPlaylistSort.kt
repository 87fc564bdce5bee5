/*
 * Maps playlist sort choices to their string values and back, with unmatched strings falling back
 * to UNKNOWN.
 */
package melvetix.android.core.model.strain

enum class StrainPlaylistSort(val value: String) {
    CALM("calm"),
    CURATOR("curator-order"),
    ENERGIZING("energizing"),
    POPULAR("popular"),
    RATING("average_rating"),
    NEWEST("newest"),
    NAME("name"),
    UNKNOWN("unknown");

    companion object {
        /**
         * CURATOR is only in STATIC, while RATING, NEWEST and NAME are only in DYNAMIC.
         */
        val STATIC: List<StrainPlaylistSort> = listOf(CALM, CURATOR, ENERGIZING, POPULAR)
        val DYNAMIC: List<StrainPlaylistSort> = listOf(CALM, ENERGIZING, RATING, NEWEST, NAME, POPULAR)

        fun parse(value: String): StrainPlaylistSort {
            // Linear scan with an exact, case-sensitive match: "popular" gives POPULAR, but
            // "Popular" gives UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
