/*
 * Models one opening window that may span into the next date. Each date pairs with an optional
 * time to form the open and close instants, and contains and isOpen24Hours are derived from these.
 */
package melvetix.mobile.models.dispensary

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.daysUntil
import kotlinx.serialization.Serializable
import melvetix.mobile.models.LocalTimes

@Serializable
data class DaySchedule(

	val openDate: LocalDate,
	val openTime: LocalTime?,

	val closeDate: LocalDate,
	val closeTime: LocalTime?
) {
	/**
	 * These stay null when the matching time is missing.
	 */
	val opensAt: LocalDateTime? = openTime?.let { LocalDateTime(openDate, it) }
	val closesAt: LocalDateTime? = closeTime?.let { LocalDateTime(closeDate, it) }

	// Open from midnight until midnight of the following day
  val isOpen24Hours: Boolean = openTime?.let { it.strippingSeconds() } == LocalTimes.midnight
		&& closeTime?.let { it.strippingSeconds() }== LocalTimes.midnight
		&& openDate.daysUntil(closeDate) == 1

	/**
	 * With no times, contains always returns false and isOpen24Hours is false.
	 */
	constructor(openDate: LocalDate, closeDate: LocalDate): this(openDate=openDate, openTime=null, closeDate=closeDate, closeTime=null)

	/**
	 * Half-open range: the open instant is inside and the close instant is outside.
	 */
	operator fun contains(dateTime: LocalDateTime): Boolean {
		val opensAt = opensAt ?: return false
		val closesAt = closesAt ?: return false
		return dateTime >= opensAt && dateTime < closesAt
	}
}
