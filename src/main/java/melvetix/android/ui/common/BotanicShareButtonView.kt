/*
 * Hosts the BotanicShareButton composable inside a View; the listener given to setOnClickListener
 * is kept and invoked with this view when the composable is tapped.
 */
package melvetix.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import melvetix.android.ui.common.compose.BotanicShareButton

class BotanicShareButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

  private var clickListener: View.OnClickListener? = null

  /**
   * Does not call super, so only a tap on the composable triggers the stored listener.
   */
  public override fun setOnClickListener(listener: View.OnClickListener?) {
    clickListener = listener
  }

  @Composable
  override fun Content() {
    BotanicShareButton { clickListener?.onClick(this) }
  }
}
