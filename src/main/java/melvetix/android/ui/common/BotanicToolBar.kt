/*
 * Material toolbar that centers its title in a fixed text style and can add a custom child view
 * centered horizontally.
 */
package melvetix.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar

class BotanicToolBar(context: Context, attrs: AttributeSet) : MaterialToolbar(context, attrs) {

  init {
    isTitleCentered = true
    setTitleTextAppearance(context, R.style.TextAppearance_Botanic_SemiBold_XSmall)
  }

  /**
   * Replaces any layout params the view already had, so sizing the caller set on it is discarded.
   */
  fun addCenteredView(view: View) {
    view.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
    addView(view)
  }
}
