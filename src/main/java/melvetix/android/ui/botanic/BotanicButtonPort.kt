/*
 * Lets View layouts host the Compose BotanicButton as a full-width tall button with an optional
 * icon and single-line text. android:text and android:drawableLeft are read once at construction
 * into Compose state. setText and setLeftDrawable update that state, which recomposes Content.
 * Clicks inside the composable go to the listener last given to setOnClickListener.
 */
package melvetix.android.ui.botanic

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicText

class BotanicButtonPort @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

  /**
   * Kept separately because the composable's onClick calls it directly.
   */
  private var clickListener: OnClickListener? = null

  /**
   * State-backed, so assigning text or leftDrawableId recomposes Content.
   */
  private var text: String by mutableStateOf("")
  @get:DrawableRes private var leftDrawableId: Int by mutableStateOf(0)

  init {

    val style = context.obtainStyledAttributes(attrs, R.styleable.BotanicButtonPort, 0, 0)
    try {
      text = style.getString(R.styleable.BotanicButtonPort_android_text) ?: ""
      leftDrawableId = style.getResourceId(R.styleable.BotanicButtonPort_android_drawableLeft, 0)
    } finally {
      // The finally block releases the TypedArray even if reading an attribute throws.
      style.recycle()
    }
  }

  @Composable
  override fun Content() {
    BotanicButton(
        modifier = Modifier.fillMaxWidth(),
        heightStyle = BotanicButtonHeightStyle.Tall,
        onClick = remember {
          {
            clickListener?.onClick(this)
          } // Forward on to the View click listener registered
        },
        content = {
          loadVectorResource(leftDrawableId)?.let { imageVector ->
            Icon(imageVector, null, Modifier.padding(4.dp))
          }
          BotanicText(text = text, fontWeight = FontWeight.W600, maxLines = 1)
        }
    )
  }

  override fun setOnClickListener(l: OnClickListener?) {
    // super is still called, so the View's own listener and clickable state stay in step.
    super.setOnClickListener(l)
    clickListener = l
  }

  fun setText(@StringRes textId: Int) {
    text = resources.getText(textId).toString()
  }

  fun setLeftDrawable(@DrawableRes drawableId: Int) {
    leftDrawableId = drawableId
  }

  @Composable
  private fun loadVectorResource(@DrawableRes resorceId: Int): ImageVector? {
    // 0 is getResourceId's default when no drawable was given, so no icon is drawn.
    if (resorceId == 0) {
      return null
    }
    return ImageVector.vectorResource(resorceId)
  }
}
