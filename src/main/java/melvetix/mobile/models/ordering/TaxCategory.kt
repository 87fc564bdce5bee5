/*
 * Maps capitalized tax-category labels to enum constants.
 */
package melvetix.mobile.models.ordering

enum class TaxCategory(val value: String) {
    SALES("Sales"),
    EXCISE("Excise"),
    OTHER("Other"),
    ;
    companion object {
        /**
         * Case-insensitive; unmatched text, e.g. "VAT", falls back to OTHER.
         */
        fun parse(value: String): TaxCategory {
            return entries.firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: OTHER
        }
    }
}
