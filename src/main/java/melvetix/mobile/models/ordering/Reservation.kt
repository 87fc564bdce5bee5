package melvetix.mobile.models.ordering

/**
 * Plain sum with no rounding, for example 20.0 + 1.5 gives 21.5.
 */
val Reservation.totalWithTax: Double
	get() = total + tax
