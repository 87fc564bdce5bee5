/*
 * Renders the localized similar-strains disclaimer as a composable lambda. Its ColumnScope
 * receiver means it can only be invoked inside a Column.
 */
package melvetix.android.strains.availability.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.BotanicText

internal val similarStrainsDisclaimer: @Composable ColumnScope.() -> Unit = {
  BotanicText(
      text = stringResource(R.string.disclaimer_similar_strains),
  )
}
