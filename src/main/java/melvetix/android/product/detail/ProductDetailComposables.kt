/*
 * Holds one shared lazy-list item lambda that draws BotanicLoadingIndicator, so lists can add it
 * as an item.
 */
package melvetix.android.product.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

internal object ProductDetailComposables {
    val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        BotanicLoadingIndicator()
    }
}
