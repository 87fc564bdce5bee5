package melvetix.mobile.models.ordering

/** The models' order status is the enum the app's pickup models declare. */
typealias OrderStatus = melvetix.android.core.model.pickup.ReservationStatus

/**
 * Only PICKED_UP, CANCELED and EXPIRED are terminal; every other status, including new ones,
 * counts as non-terminal.
 */
val OrderStatus.isTerminal: Boolean
	get() = when (this) {
		OrderStatus.PICKED_UP, OrderStatus.CANCELED, OrderStatus.EXPIRED -> true
		else                                                             -> false
	}
