/*
 * Holds list item bodies for the following screen: a loading indicator and an empty-state message.
 * Their LazyItemScope receiver lets them be passed straight to a lazy list as item content.
 */
package melvetix.android.account.following

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import melvetix.android.account.R
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.common.compose.SimpleEmptyView

object FollowingListItems {
  val loadingItem: @Composable LazyItemScope.() -> Unit = {
    BotanicLoadingIndicator()
  }

  val emptyItem: @Composable LazyItemScope.() -> Unit = {

    SimpleEmptyView(
      title = stringResource(R.string.no_activity),
    )

  }
}
