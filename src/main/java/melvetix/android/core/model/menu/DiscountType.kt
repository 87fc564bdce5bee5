/*
 * Maps discount kind strings to enum entries.
 */
package melvetix.android.core.model.menu

enum class DiscountType(
  val value: String,
) {
  PERCENT("percent"),
  DOLLAR("dollar"),
  NONE(""),
  ;

  companion object {
    /**
     * Matching ignores case, and null or unknown input yields NONE; for example "Percent" gives
     * PERCENT.
     */
    fun parse(string: String?): DiscountType =
      entries.find { it.value.equals(string ?: "", ignoreCase = true) } ?: NONE
  }
}
