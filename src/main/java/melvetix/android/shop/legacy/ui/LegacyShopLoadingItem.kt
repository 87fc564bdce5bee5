/*
 * Shows the Botanic loading indicator as one row of a lazy list.
 */
package melvetix.android.shop.legacy.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

@Composable
internal fun LazyItemScope.LegacyShopLoadingItem() {
    BotanicLoadingIndicator()
}
