/*
 * Draws a text label as a pill-shaped tag whose background is a MaterialShapeDrawable. The style
 * attribute picks filled or hollow colours once, in init. Each measure pass then rounds the
 * corners to half the measured height.
 */
package melvetix.android.ui.botanic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

private const val STYLE_FILLED = 0

private const val STYLE_HOLLOW = 1

class BotanicTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
  private val shapeModel = ShapeAppearanceModel()
  private val backgroundDrawable = MaterialShapeDrawable()

  init {
    context.obtainStyledAttributes(attrs, R.styleable.BotanicTagView, 0, 0).apply {
      // A missing style attribute falls back to hollow; recycle frees the TypedArray once the
      // value has been read.
      setStyle(getInt(R.styleable.BotanicTagView_style, STYLE_HOLLOW))
      recycle()
    }

    val verticalPadding = resources.getDimensionPixelSize(R.dimen.botanic_tag_vertical_padding)
    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.botanic_tag_horizontal_padding)

    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    // The superclass constructor has already applied the layout XML attributes, so this text
    // appearance replaces any set there.
    setTextAppearance(R.style.TextAppearance_Botanic_SemiBold_XSmall)
    gravity = Gravity.CENTER
    background = backgroundDrawable
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Height is only known after measuring; for a 24px tall tag the corners get 12px, giving fully
    // round ends.
    backgroundDrawable.shapeAppearanceModel = shapeModel.withCornerSize(measuredHeight / 2f)
  }

  /**
   * Filled sets only a fill colour, with no stroke. Any value other than 0 or 1 leaves the
   * drawable with its default colours.
   */
  private fun setStyle(style: Int) {
    when (style) {
      STYLE_FILLED -> {
        backgroundDrawable.fillColor = resources.getColorStateList(R.color.botanic_tag_background, null)
      }

      STYLE_HOLLOW -> {
        backgroundDrawable.strokeColor = resources.getColorStateList(R.color.botanic_tag_hollow_border_color, null)
        backgroundDrawable.strokeWidth = resources.getDimension(R.dimen.botanic_tag_hollow_border_width)
        backgroundDrawable.fillColor = resources.getColorStateList(R.color.botanic_tag_hollow_background, null)
      }
    }
  }
}
