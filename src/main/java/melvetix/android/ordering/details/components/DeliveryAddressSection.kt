/*
 * Renders the delivery address part of order details as a section with a localized heading,
 * holding the recipient name above the address.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import melvetix.android.ordering.R
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun DeliveryAddressSection(
    name: String,
    address: String,
) {
    OrderDetailsSection(
        title = stringResource(R.string.order_details_delivery_address)
    ) {
        // Column stacks the two texts with no extra spacing.
        Column {
            BotanicText(
                text = name
            )
            BotanicText(
                text = address
            )
        }
    }
}
