/*
 * Shows a small pill-shaped label with a check icon to the left of semibold text, centred on a
 * white background with rounded corners. All of its styling is set once in the init block.
 */
package melvetix.android.ui.dispensary

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import melvetix.android.core.ui.ext.dpToPx

class OrderingCapabilityFlagView(
  context: Context,
  attrs: AttributeSet
) : AppCompatTextView(context, attrs) {
  init {
    setTextAppearance(R.style.TextAppearance_Botanic_SemiBold_XSmall)
    setTextColor(context.getColor(R.color.botanic_theme_text_color))
    val hPadding = context.dpToPx(6f).toInt()
    // Only horizontal padding is set, so the height comes from the text and the 16dp icon.
    setPadding(hPadding, 0, hPadding, 0)
    gravity = Gravity.CENTER
    compoundDrawablePadding = context.dpToPx(4f).toInt()
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_black_16dp, 0, 0, 0)

    applyBackground()
  }

  /**
   * A MaterialShapeDrawable tinted white is used instead of a plain colour so the corners can be
   * rounded. getDimension returns pixels, which withCornerSize takes as they are.
   */
  private fun applyBackground() {
    val radius = resources.getDimension(R.dimen.botanic_corner_radius)
    val material = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(radius))
    material.tintList = ColorStateList.valueOf(context.getColor(R.color.melvetix_white))
    background = material
  }
}
