/*
 * Maps a tax DTO to Tax, converting cents to whole units: 1250 becomes 12.5.
 */
package melvetix.android.core.network.model.ordering

import melvetix.mobile.models.ordering.Tax
import melvetix.mobile.models.ordering.TaxCategory

fun TaxDTO.toTax() =
  Tax(category = TaxCategory.parse(category ?: ""), amount = amountCents?.let { it / 100.0 } ?: 0.0)
