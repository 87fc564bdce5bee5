/*
 * Picasso transformation that paints a small "Ad" flag near the top-right corner of a bitmap. It
 * draws directly onto the source and returns it. drawFlag sizes the flag from the canvas,
 * drawBackground fills a notched path in the flag colour, and drawFlagText centres bold white text
 * on it. The path and text paint are reused on every call, so each call resets the path and sets
 * the text size again.
 */
package melvetix.android.core.ui.picasso

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.squareup.picasso.Transformation

class AdFlagTransformation(flagColor: Int) : Transformation {
    private val text = "Ad"

    private val flagPath = Path()
    private val flagPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint()

    init {
        flagPaint.color = flagColor
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.color = Color.WHITE
    }

    /**
     * Canvas(source) needs a mutable bitmap. No new bitmap is made, so the source is both edited
     * and returned.
     */
    override fun transform(source: Bitmap): Bitmap {
        val canvas = Canvas(source)

        drawFlag(canvas)

        return source
    }

    /**
     * The class has no toString override, so the key carries the instance's identity hash and each
     * instance caches separately.
     */
    override fun key(): String = toString()

    private fun drawFlag(canvas: Canvas) {
        // Example: an 800x1000 canvas gives a height of 120, a width of 192, a top of 50 and a
        // left of 608, so the flag sits flush with the right edge.
        val flagHeight = canvas.height * 0.12f
        val flagWidth = flagHeight * 1.6f
        val flagTop = canvas.height * 0.05f
        val flagLeft = canvas.width - flagWidth

        drawBackground(canvas, flagLeft, flagTop, flagWidth, flagHeight)
        drawFlagText(canvas, flagLeft, flagTop, flagWidth, flagHeight)
    }

    private fun drawFlagText(canvas: Canvas, flagLeft: Float, flagTop: Float, flagWidth: Float, flagHeight: Float) {
        textPaint.textSize = flagHeight * 0.7f

        val textWidth = Layout.getDesiredWidth(text, textPaint).toInt()

        val layout = StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false)

        val x = flagLeft + (flagWidth / 2f - layout.width / 2)
        val y = flagTop + (flagHeight / 2f - layout.height / 2)

        // Restoring in finally undoes the translate even if drawing throws.
        val count = canvas.save()
        canvas.translate(x, y)

        try {
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(count)
        }
    }

    private fun drawBackground(canvas: Canvas, flagLeft: Float, flagTop: Float, flagWidth: Float, flagHeight: Float) {
        layoutFlagPath(flagWidth, flagHeight, flagTop, flagLeft, flagPath)
        canvas.drawPath(flagPath, flagPaint)
    }

    // Flag shape whose left edge has a notch cut in at mid-height.
    private fun layoutFlagPath(flagWidth: Float, flagHeight: Float, flagTopPadding: Float, flagLeftPadding: Float, outputPath: Path) {
        // The bottom point returns to the left edge, so only the mid-height point is pushed in by
        // notchDepth, which is 38.4 for a flag 192 wide.
        val notchDepth = flagWidth * 0.2f

        val x = flagLeftPadding + flagWidth
        val y = flagTopPadding

        outputPath.reset()
        outputPath.moveTo(x, y)
        outputPath.lineTo(x - flagWidth, y)
        outputPath.lineTo(x - flagWidth + notchDepth, y + flagHeight / 2f)
        outputPath.lineTo(x - flagWidth + notchDepth - notchDepth, y + flagHeight)
        outputPath.lineTo(x, y + flagHeight)
        outputPath.lineTo(x, y)
    }
}
