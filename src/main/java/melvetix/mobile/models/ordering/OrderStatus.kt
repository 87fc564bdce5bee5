package melvetix.mobile.models.ordering

/**
 * Only PICKED_UP, CANCELED and EXPIRED are terminal; every other status, including new ones,
 * counts as non-terminal.
 */
val OrderStatus.isTerminal: Boolean
	get() = when (this) {
		OrderStatus.PICKED_UP, OrderStatus.CANCELED, OrderStatus.EXPIRED -> true
		else                                                             -> false
	}
