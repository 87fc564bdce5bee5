package melvetix.mobile.models.ordering

/**
 * Counts units, not lines: quantities 3 and 2 give 5; empty gives 0.
 */
val Cart.totalItemCount
    get() = items.sumOf { it.quantity }
