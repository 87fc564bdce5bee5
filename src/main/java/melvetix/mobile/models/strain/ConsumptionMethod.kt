/*
 * Consumption methods parsed case-insensitively from their lowercase strings; unknown input gives
 * null.
 */
package melvetix.mobile.models.strain

enum class ConsumptionMethod(val value: String) {
  SMOKE("smoke"),
  VAPORIZE("vaporize");

  companion object {
    fun parse(value: String): ConsumptionMethod? = entries.find { it.value == value.lowercase() }
  }
}
