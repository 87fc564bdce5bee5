package melvetix.android.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Draws five pip outlines and fills the first fillTo of them. The number of pips is fixed at five
 * throughout.
 */
class PipView(context: Context, attrs: AttributeSet) : View(context, attrs) {

  private val defaultPipRadius by lazy { resources.getDimensionPixelSize(R.dimen.pipview_default_radius) }
  private val defaultPipBorderWidth by lazy { resources.getDimensionPixelSize(R.dimen.pipview_default_border_width) }
  private val defaultPipPadding by lazy { resources.getDimensionPixelSize(R.dimen.pipview_default_padding) }
  private val defaultPipColor by lazy { ContextCompat.getColor(context, R.color.pipview_default_color) }

  // Extra space added around the drawn pips (2dp)
  private val intrinsicPadding =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()

  // The path containing paths for pips
  private val pipPath = Path()

  // And paint for the pips
  private val pipPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  // Cached attributes
  private var pipRadius = 0
  private var pipBorderWidth = 0
  private var pipPadding = 0
  /**
   * The stroke is centred on the circle edge, so half the border sits on each side. A radius of 4
   * with a border of 2 gives a diameter of 10.
   */
  private val pipDiameter: Int get() = (pipRadius * 2) + pipBorderWidth
  var fillTo: Int = 0
    set(value) {
      // Only the upper bound is clamped. Zero or a negative value draws no fill.
      field = value.coerceAtMost(5)
      invalidate()
    }

  // Measurements
  private var rawWidth = 0
  private var rawHeight = 0

  init {
    context.obtainStyledAttributes(attrs, R.styleable.PipView).apply {
      pipRadius = getDimensionPixelSize(R.styleable.PipView_pipRadius, defaultPipRadius)
      pipBorderWidth = getDimensionPixelSize(R.styleable.PipView_pipBorderWidth, defaultPipBorderWidth)
      pipPadding = getDimensionPixelSize(R.styleable.PipView_pipPadding, defaultPipPadding)
      pipPaint.color = getColor(R.styleable.PipView_pipColor, defaultPipColor)
      recycle()
    }
  }

  /**
   * The measure specs are ignored. A diameter of 10 with padding of 4 measures 5*10 + 4*4 = 66
   * wide, plus intrinsicPadding.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The drawn width is basically the width of five pips plus padding between
    rawWidth = (pipDiameter * 5) + (pipPadding * 4)
    rawHeight = pipDiameter
    setMeasuredDimension(rawWidth + intrinsicPadding, rawHeight + intrinsicPadding)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    pipPath.reset()

    // We're looking to have a centered rect. X is middle - our width
    // We need to add some offset since we always look to encompass an empty border width
    var x = ((measuredWidth / 2) - (rawWidth / 2)) + (pipBorderWidth / 2)
    repeat(5) {
      x += pipRadius // After pip circle center
      val y = measuredHeight / 2
      pipPath.addCircle(x.toFloat(), y.toFloat(), pipRadius.toFloat(), Path.Direction.CW)
      // Each step advances diameter + padding, the same unit calculateFillTranslation shifts by.
      x += pipRadius + pipBorderWidth + pipPadding // After pip circle
    }
  }

  override fun onDraw(canvas: Canvas) {
    drawPips(canvas)
    if (fillTo > 0) {
      drawFilledPips(canvas)
    }
  }

  private fun drawPips(canvas: Canvas) {
    // Style and width are set on every draw because drawFilledPips leaves the shared paint in
    // FILL.
    pipPaint.strokeWidth = pipBorderWidth.toFloat()
    pipPaint.style = Paint.Style.STROKE
    canvas.drawPath(pipPath, pipPaint)
  }

  private fun drawFilledPips(canvas: Canvas) {
    pipPaint.style = Paint.Style.FILL
    canvas.save()
    canvas.translate(calculateFillTranslation(), 0f)
    canvas.drawPath(pipPath, pipPaint)
    canvas.restore()
  }

  /**
   * With fillTo = 3 there are two empty pips, so the fill is shifted left by 2*(diameter +
   * padding). The filled circles then cover the first three outlines.
   */
  private fun calculateFillTranslation(): Float {
    val emptyPips = 5 - fillTo
    return -(pipDiameter.toFloat() * emptyPips + (pipPadding * emptyPips))
  }
}
