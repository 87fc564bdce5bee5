/*
 * Formats a DeliveryServiceArea's delivery time, order minimum and fee as display strings, with
 * NONE as the default area. Each property is worked out on every read, and missing data gives
 * empty text.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toCurrencyString
import melvetix.android.core.model.dispensary.asNullable
import melvetix.android.core.ui.R
import melvetix.mobile.models.dispensary.DeliveryServiceArea

class DeliveryServiceAreaViewModel(
    private val serviceArea: DeliveryServiceArea = DeliveryServiceArea.NONE,
    private val resourceProvider: ResourceProvider
) {
    val duration: String
        get() {
            // Exactly 1440 (60·24) maps to the same-day label and 2880 to next-day. Null or 0
            // gives empty text, and any other value fills the maximum template.
            return when (serviceArea.asNullable()?.deliveryDurationMaximum) {
                null, 0 -> ""
                60 * 24 * 1 -> resourceProvider.getString(R.string.same_day)
                60 * 24 * 2 -> resourceProvider.getString(R.string.next_day)
                else -> resourceProvider.getString(
                    R.string.fulfillment_delivery_maximum,
                    serviceArea.asNullable()?.deliveryDurationMaximum ?: 0
                )
            }
        }

    val orderMinimum: String
        get() {
            // A null area gives empty text, otherwise the currency amount gets a literal " min"
            // suffix.
            return serviceArea.asNullable()?.let {
                "${it.orderMinimum.toCurrencyString()} min"
            } ?: ""
        }

    val feeVariant1: String
        get() {
            // Fees
            return if (serviceArea.fee == 0.0) {
                // Only an exact 0.0 fee counts as free, and any other value is formatted as
                // currency.
                resourceProvider.getString(R.string.free)
            } else {
                serviceArea.fee.toCurrencyString()
            }
        }

    val feeVariant2: String
        get() {

            return when (serviceArea) {
                // Unlike feeVariant1, this checks for NONE and returns empty text for it.
                DeliveryServiceArea.NONE -> ""
                else -> resourceProvider.getString(
                    R.string.delivery_fee_postfix,
                    serviceArea.fee.toCurrencyString()
                )
            }
        }
}
