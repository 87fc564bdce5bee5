package melvetix.android.core.model.ordering

/**
 * One tax line of a cart or reservation: its category and amount in currency units.
 */
data class Tax(
  val category: TaxCategory = TaxCategory.OTHER,
  val amount: Double = 0.0,
)
