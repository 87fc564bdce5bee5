/*
 * Shows text on a filled, flag-shaped background in white. The view installs a custom Drawable as
 * its background. The drawable rebuilds its path whenever its bounds change and draws that path,
 * and it reports padding taken from dimension resources so the text stays inset from the shape.
 */
package melvetix.android.menu.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DiscountFlagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        background = DiscountFlagDrawable(context)
        setTextColor(Color.WHITE)
    }

    class DiscountFlagDrawable(context: Context) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val shapePath = Path()
        /**
         * Holds the left, top, right and bottom insets returned by getPadding. Top and bottom
         * share one value, and the right inset is also how far the slant cuts in at the bottom.
         */
        private val shapePadding = Rect()

        init {
            paint.style = Paint.Style.FILL
            paint.color = context.getColor(R.color.melvetix_pickup)

            val paddingLeft = context.resources.getDimensionPixelSize(R.dimen.space_small_1)
            val paddingRight = context.resources.getDimensionPixelSize(R.dimen.space_medium_1)
            val paddingCenter = context.resources.getDimensionPixelSize(R.dimen.space_small_0)

            shapePadding.set(paddingLeft, paddingCenter, paddingRight, paddingCenter)
        }

        public override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)

            // Flag shape: the right edge slants inward toward the bottom by the right padding
            shapePath.reset()
            shapePath.moveTo(0f, 0f)
            shapePath.lineTo(bounds.right.toFloat(), 0f)
            // With bounds.right of 200 and a right padding of 16, the bottom-right corner sits at
            // x = 184, which produces the slant.
            shapePath.lineTo(bounds.right - shapePadding.right.toFloat(), bounds.bottom.toFloat())
            shapePath.lineTo(0F, bounds.bottom.toFloat())
            shapePath.lineTo(0f, 0f)
        }

        override fun draw(canvas: Canvas) {
            canvas.drawPath(shapePath, paint)
        }

        /**
         * Alpha and color filter are ignored, so the fill keeps the color set in init.
         */
        override fun setAlpha(alpha: Int) = Unit

        override fun setColorFilter(colorFilter: ColorFilter?) = Unit

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * Returning true makes the view use these insets as its padding, which keeps the text
         * clear of the slanted right edge.
         */
        override fun getPadding(padding: Rect): Boolean {
            padding.set(shapePadding)
            return true
        }
    }
}
