/*
 * Snackbar content view that hosts a ComposeView. The text and icon live in state flows read by
 * the composition, so the setters recompose the alert in place. The content animation callbacks do
 * nothing.
 */
package melvetix.android.ui.botanic

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.snackbar.ContentViewCallback
import kotlinx.coroutines.flow.MutableStateFlow

internal class BottomAlertContentLayout(context: Context) : FrameLayout(context), ContentViewCallback {

  private val composeView: ComposeView = ComposeView(context)

  /**
   * Starts empty with no icon until the setters run.
   */
  private var textState = MutableStateFlow<String>("")
  private var iconResIdState = MutableStateFlow<Int?>(null)
  init {
    composeView.setContent {
      val text = textState.collectAsState("")
      val icon = iconResIdState.collectAsState(null)

      BottomAlertContent(
              iconResId = icon.value,
              text = text.value
      )
    }
    addView(composeView)
  }

  fun setText(text: String) {
    // A MutableStateFlow always accepts tryEmit; emitting a value equal to the current one causes
    // no recomposition.
    textState.tryEmit(text)
  }

  fun setIcon(@DrawableRes iconResId: Int?) {
    iconResIdState.tryEmit(iconResId)
  }

  /**
   * Left empty, so the content itself gets no extra animation.
   */
  override fun animateContentIn(delay: Int, duration: Int) {
  }

  override fun animateContentOut(delay: Int, duration: Int) {
  }
}
