/*
 * Consumption forms parsed case-insensitively from their lowercase strings; unknown input gives
 * null.
 */
package melvetix.mobile.models.strain

enum class ConsumptionForm(val value: String) {
  FLOWER("flower"),
  CONCENTRATE("concentrate");

  companion object {
    fun parse(value: String): ConsumptionForm? = entries.find { it.value == value.lowercase() }
  }
}
