package melvetix.android.account.savedstrains

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import melvetix.android.account.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

/**
 * The saved strains list's loading row.
 */
@Composable
internal fun ComposeShimmerProductListBox() {
  Box(modifier = Modifier.fillMaxWidth()) {
    BotanicLoadingIndicator(modifier = Modifier.fillMaxWidth())
  }
}

/**
 * The leaf icon of the empty saved strains view, described by the given string.
 */
@Composable
internal fun FilledLeaf(modifier: Modifier, contentDescription: Int) {
  Icon(
    painterResource(R.drawable.ic_all_strains),
    contentDescription = stringResource(contentDescription),
    modifier = modifier,
    tint = Botanic.Color.charcoal,
  )
}
