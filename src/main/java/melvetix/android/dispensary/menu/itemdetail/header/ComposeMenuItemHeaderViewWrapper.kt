/*
 * Hosts the item-detail header composable inside a classic View so a layout file can include it.
 * Each header value sits in its own Compose state holder that callers assign from outside. Content
 * reads every holder, so assigning any one of them recomposes the header with the new value,
 * wrapped in BotanicTheme. Until a caller assigns them, the header shows empty strings, no
 * verified mark and a click handler that does nothing.
 */
package melvetix.android.dispensary.menu.itemdetail.header

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import melvetix.android.ui.botanic.compose.BotanicTheme

class ComposeMenuItemHeaderViewWrapper @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

  val nameState = mutableStateOf("")
  val brandNameState = mutableStateOf("")
  val isBrandVerifiedState = mutableStateOf(false)
  val thcLabelState = mutableStateOf("")
  val cbdLabelState = mutableStateOf("")
  val imageUrlState = mutableStateOf("")
  val categoryState = mutableStateOf("")
  /**
   * The click handler is kept in state as well, so replacing it on a rebind reaches the
   * composable.
   */
  var imageClickListenerState: MutableState<() -> Unit> = mutableStateOf(fun() {})

  @Composable
  override fun Content() {
    BotanicTheme {
      ComposeMenuItemHeader(
        name = nameState.value,
        brand = brandNameState.value,
        isVerified = isBrandVerifiedState.value,
        details = categoryState.value,
        thc = thcLabelState.value,
        cbd = cbdLabelState.value,
        imageUrl = imageUrlState.value,
        onClick = imageClickListenerState.value
      )
    }
  }
}
