/*
 * Accepts a date only when it lies strictly between minDate and maxDate, so a null date or either
 * boundary date itself yields Invalid.
 */
package melvetix.mobile.ui.validator

import kotlinx.datetime.LocalDate
import melvetix.mobile.ui.validator.ValidationResult.Invalid
import melvetix.mobile.ui.validator.ValidationResult.Valid

class DateRangeValidator(
    private val minDate: LocalDate,
    private val maxDate: LocalDate
) {

    fun validate(date: LocalDate?) : ValidationResult =
        if (date != null && date > minDate && date < maxDate) Valid else Invalid
}
