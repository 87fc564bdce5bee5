/*
 * Serializable tax entry; a missing category or amount decodes as OTHER or 0.0.
 */
package melvetix.mobile.models.ordering

import kotlinx.serialization.Serializable

@Serializable
data class Tax(
    val category: TaxCategory = TaxCategory.OTHER,
    val amount: Double = 0.0,
)
