/*
 * Text badge that shows the verified-shopper label with a tinted check icon to the left of the
 * text. One colour, from the badgeColor attribute or a default resource, tints both the icon and
 * the text. onMeasure widens the view to make room for a square icon as tall as the text. onDraw
 * then shifts the text right and draws the icon at the left edge.
 */
package melvetix.android.dispensary

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import melvetix.android.core.ui.ext.getDrawableCompat

class VerifiedShopperBadge @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
  private var iconTint: Int
  private val iconDrawable: Drawable?
  private val iconPadding: Int

  init {
    text = context.getString(R.string.verified_shopper_badge)
    iconTint = context.getColor(R.color.verified_shopper_badge)

    context.obtainStyledAttributes(
      attrs,
      R.styleable.VerifiedShopperBadge
    ).run {
      try {
        iconTint = getColor(
          R.styleable.VerifiedShopperBadge_badgeColor,
          context.getColor(R.color.verified_shopper_badge)
        )
      } finally {
        // Recycled in finally so the TypedArray is released even if reading the colour throws.
        recycle()
      }
    }
    // Must follow the attribute read, because resolveIconDrawable tints with iconTint; running it
    // earlier would use the default colour.
    iconDrawable = resolveIconDrawable()
    iconPadding = context.resources.getDimensionPixelSize(R.dimen.space_small_1)

    setTextAppearance(R.style.Legacy_Botanic_Text_Med_XSmall)
    setTextColor(iconTint)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // For example, text measured at 100x20 with 8px padding gives a 20x20 icon and a final size of
    // 128x20.
    val iconSize = measuredHeight
    iconDrawable?.setBounds(0, 0, iconSize, iconSize)
    setMeasuredDimension(
      /* measuredWidth = */ measuredWidth + iconSize + iconPadding,
      /* measuredHeight = */ iconSize
    )
  }

  /**
   * Modify onDraw as follows:
   *     1. Determine the width of the icon drawable (if any)
   *     2. Translate (shift) the canvas to the right by iconWidth + iconPadding
   *     3. Draw the text
   *     4. Draw the icon drawable
   */
  override fun onDraw(canvas: Canvas) {
    val iconWidth = iconDrawable?.bounds?.width() ?: 0
    with(canvas) {
      val saveCount = save()
      // The translation applies only until restoreToCount, so the text starts after the icon and
      // padding while the icon stays at x = 0.
      translate(iconWidth + iconPadding.toFloat(), 0f)
      try {
        super.onDraw(canvas)
      } finally {
        restoreToCount(saveCount)
      }
      // Drawn after the restore, so its bounds from onMeasure place it at the untranslated left
      // edge.
      iconDrawable?.draw(canvas)
    }
  }

  private fun resolveIconDrawable(): Drawable? {
    return context.getDrawableCompat(R.drawable.ic_check_circle_outline)?.let {
      // Wrapped before tinting so the tint applies to this wrapped instance rather than to the
      // drawable as loaded.
      DrawableCompat.wrap(it).also { wrapped ->
        DrawableCompat.setTint(wrapped, iconTint)
      }
    }
  }
}
