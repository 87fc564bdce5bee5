/*
 * Holds composable lambdas for lazy list items: a list header, a loading indicator and two section
 * headers. Being vals on an object, each lambda is created once and shared by every use.
 */
package melvetix.android.delivery.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import melvetix.android.delivery.R
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

// Shared item content for the delivery list
internal object DeliveryListViewContentItems {
  val listHeaderItem: @Composable LazyItemScope.() -> Unit = {
    ListHeader()
  }

  val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    BotanicLoadingIndicator()
  }

  /**
   * The title is read through stringResource during composition, so it follows the current
   * resource configuration.
   */
  val sponsoredResultsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.delivery_list_sponsored_results_title))
  }

  val allResultsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.delivery_list_all_results_title))
  }
}
