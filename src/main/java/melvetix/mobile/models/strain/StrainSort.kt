/*
 * Sort options keyed by strings such as "average_rating" for RATING; parse needs an exact match.
 */
package melvetix.mobile.models.strain

enum class StrainSort(val value: String) {
  CALM("calm"),
  CURATOR("curator-order"),
  ENERGIZING("energizing"),
  POPULAR("popular"),
  RATING("average_rating"),
  NEWEST("newest"),
  NAME("name");

  companion object {
    fun parse(value: String): StrainSort? = entries.find { it.value == value }

    /**
     * CURATOR appears only in this list, and RATING, NEWEST and NAME appear only in DYNAMIC.
     */
    private val STATIC = listOf(
      CALM,
      CURATOR,
      ENERGIZING,
      POPULAR,
    )

    private val DYNAMIC = listOf(
      CALM,
      ENERGIZING,
      RATING,
      NEWEST,
      NAME,
      POPULAR,
    )
  }
}
