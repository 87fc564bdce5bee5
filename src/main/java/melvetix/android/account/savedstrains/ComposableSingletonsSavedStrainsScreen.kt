/*
 * Holds two reusable composable lambdas: one shows the botanic loading indicator as a lazy list
 * item, the other draws the search illustration.
 */
package melvetix.android.account.savedstrains

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melvetix.android.account.R
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

internal object `ComposableSingletons$SavedStrainsScreenKt` {
  internal val `lambda$-1659500452`: @Composable LazyItemScope.() -> Unit = {
    BotanicLoadingIndicator()
  }

  /**
   * A null content description leaves the illustration unlabelled for accessibility services.
   */
  internal val `lambda$1233855840`: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ill_search), null)
  }
}
