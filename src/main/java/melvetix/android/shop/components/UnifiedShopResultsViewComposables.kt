package melvetix.android.shop.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.BotanicHorizontalDivider
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

/**
 * Each lambda here is created once and reused by every caller. The divider widens by twice
 * ContentPadding and starts one padding to the left; for example, 16px padding on a 300px parent
 * draws 332px starting at -16.
 */
internal object UnifiedShopResultsViewComposables {
  /**
   * Shows the ill_search illustration.
   */
  @kotlin.jvm.JvmField
  val emptyResultsImage: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.ill_search),
      contentDescription = null,
    )
  }

  /**
   * Draws a horizontal divider that reaches across the content padding on both sides.
   * See [BotanicHorizontalDivider].
   */
  @kotlin.jvm.JvmField
  val dividerItem: @Composable LazyItemScope.() -> Unit = {
    val paddingPx = with(LocalDensity.current) { ContentPadding.toPx() }
    val width = remember(paddingPx) {
      { parentSize: Size ->
        parentSize.width + 2F * paddingPx
      }
    }
    BotanicHorizontalDivider(
      startOffset = -paddingPx,
      widthProvider = width
    )
  }

  /**
   * Draws a [BotanicLoadingIndicator] as an item in a lazy list.
   */
  @kotlin.jvm.JvmField
  val loadingItem: @Composable LazyItemScope.() -> Unit = {
    BotanicLoadingIndicator()
  }
}
