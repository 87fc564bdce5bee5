/*
 * Exposes a DatePicker's selection as a LocalDate, shifting the zero-based month by one.
 */
package melvetix.android.core.ui.ext

import android.widget.DatePicker
import java.time.LocalDate

val DatePicker.currentDate get() = LocalDate.of(year, month + 1, dayOfMonth)
