package melvetix.android.product.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

internal object ComposableSingletons {
    /**
     * One shared lambda that shows the loading indicator as a lazy list item.
     */
    val `lambda-2042129085`: @Composable LazyItemScope.() -> Unit = {
        BotanicLoadingIndicator()
    }
}
