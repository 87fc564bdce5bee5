/*
 * Draws a text label on a pill-shaped background as a Drawable that sizes itself from its text.
 * Changing textSize re-measures the text into a StaticLayout and resets the bounds. draw then
 * fills the rounded background and paints that layout centred inside it. The text and padding
 * decide the size, so callers do not set the bounds themselves.
 */
package melvetix.android.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size

import melvetix.android.core.ui.ext.dpToPx

class TextBadgeDrawable(
  private val context: Context,
  private val text: String
) : Drawable() {

  /**
   * Declared above the init block so both paints exist before init runs the setters that write to
   * them.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Assigned only in measureTextSize; init sets textSize first, so the layout exists before draw
   * can use it.
   */
  private lateinit var textLayout: StaticLayout

  var backgroundColor: Int
    get() = paint.color
    set(value) {
      paint.color = value
    }

  var textColor: Int
    get() = textPaint.color
    set(value) {
      textPaint.color = value
    }

  var textSize: Float
    set(value) {
      textPaint.textSize = value
      updateBounds()
    }
    get() = textPaint.textSize

  init {
    this.backgroundColor = Color.WHITE
    this.textColor = Color.BLACK

    val textSizeDimen = context.resources.getDimension(R.dimen.font_size_xsmall)
    this.textSize = textSizeDimen

    updateBounds()
  }

  private fun drawShapedBackground(canvas: Canvas) {
    // A corner radius of half the height makes the ends fully round, so the badge is a pill.
    val radius = bounds.height().toFloat() / 2f
    canvas.drawRoundRect(
        bounds.left.toFloat(),
        bounds.top.toFloat(),
        bounds.right.toFloat(),
        bounds.bottom.toFloat(),
        radius,
        radius,
        paint
    )
  }

  private fun measureTextSize(): Size {
    // The text's own width is used as the layout width, so the text fits on a single line.
    val desiredWidth = textPaint.measureText(text).toInt()

    textLayout = StaticLayout.Builder
      .obtain(text, 0, text.length, textPaint, desiredWidth)
      .setIncludePad(false)
      .build()

    return textLayout.run {
      Size(width, height)
    }
  }

  private fun updateBounds() {
    val textSize = measureTextSize()

    // Padding is added once in total, not per side; if dpToPx gave 8 and 2, a 30x14 text would
    // give bounds of 0,0,38,16.
    val hPadding = context.dpToPx(4f).toInt()
    val vPadding = context.dpToPx(1f).toInt()

    setBounds(
        0,
        0,
        textSize.width + hPadding,
        textSize.height + vPadding
    )
  }

  override fun draw(canvas: Canvas) {
    drawShapedBackground(canvas)

    // Saving and restoring keeps the translation from leaking into later drawing on the same
    // canvas.
    canvas.save()

    // Centring the layout in the bounds splits the padding evenly; for bounds of 38x16 and a 30x14
    // layout, the canvas shifts by (4,1).
    val top = bounds.exactCenterY() - textLayout.height / 2f
    canvas.translate(bounds.exactCenterX() - textLayout.width / 2f, top)
    textLayout.draw(canvas)

    canvas.restore()
  }

  override fun setAlpha(alpha: Int) = Unit
  override fun setColorFilter(colorFilter: ColorFilter?) = Unit
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
