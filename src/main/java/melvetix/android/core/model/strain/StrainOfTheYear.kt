/*
 * Holds a yearly strain period and checks whether today falls inside it.
 */
package melvetix.android.core.model.strain

import java.time.LocalDate

import melvetix.android.core.datetime.DateTimeFactory

data class StrainOfTheYear(
  val year: Long,
  val startDate: LocalDate,
  val endDate: LocalDate) {

  val isRunning get() : Boolean {
    val nowDate = DateTimeFactory.now.toLocalDate()

    // Both bounds are inclusive, so the start and end days count as running.
    return nowDate >= startDate && nowDate <= endDate
  }
}
