/*
 * Holds one reusable composable row-content lambda that shows the localized view-order-details
 * label as extra-small Botanic text, so every caller shares the same instance.
 */
package melvetix.android.pickup.history.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import melvetix.android.pickup.history.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

internal object `ComposableSingletons$OrderHistoryItemKt` {
    internal val `lambda$883782187`: @Composable RowScope.() -> Unit = {
        BotanicText(text = stringResource(R.string.view_order_details), fontSize = Botanic.FontSize.XSmall)
    }
}
