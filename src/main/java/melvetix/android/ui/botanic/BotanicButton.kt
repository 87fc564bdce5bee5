/*
 * Intercepts the setText overload that takes a buffer type and passes a lowercased copy to
 * MaterialButton.
 */
package melvetix.android.ui.botanic

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import java.util.Locale

/**
 * A MaterialButton that always displays its text in lowercase.
 */
class BotanicButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null) : MaterialButton(context, attrs) {

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    // Null passes through; lowercasing follows the default locale, so Turkish rules map "I" to a
    // dotless i.
    super.setText(text?.toString()?.lowercase(Locale.getDefault()), type)
  }
}
