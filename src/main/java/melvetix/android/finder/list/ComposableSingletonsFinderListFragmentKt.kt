package melvetix.android.finder.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import melvetix.android.finder.R
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * Shared composable lambdas used by the finder list.
 */
@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$FinderListFragmentKt` {
  // Label of the "clear filters" footer button.
  internal val `lambda$1991949648`: @Composable (RowScope.() -> Unit) = {
    BotanicText(
      text = stringResource(id = R.string.finder_clear_filters_footer_cta)
    )
  }
}
