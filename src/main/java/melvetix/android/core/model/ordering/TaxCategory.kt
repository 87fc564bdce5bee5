/*
 * Maps tax category labels to enum constants.
 */
package melvetix.android.core.model.ordering

enum class TaxCategory(val value: String) {
  SALES("Sales"),
  EXCISE("Excise"),
  OTHER("Other");

  companion object {
    /**
     * Matches labels ignoring case; unmatched input becomes OTHER.
     */
    fun parse(value: String): TaxCategory = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: OTHER
  }
}
