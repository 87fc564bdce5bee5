package melvetix.android.shop.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

/** Shown in place of the shop's results while they load. */
@Composable
internal fun ShopLoadingView() {
  BotanicLoadingIndicator(Modifier.fillMaxWidth().padding(vertical = 32.dp))
}
