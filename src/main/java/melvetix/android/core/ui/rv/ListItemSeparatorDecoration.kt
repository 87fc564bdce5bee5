/*
 * Draws a thin rectangle beneath list rows and reserves matching bottom space for it.
 * shouldDrawSeparator decides per child in both onDraw and getItemOffsets, so space and drawing
 * agree; subclasses may override it or onDrawSeparator. The paint gets the separator colour once,
 * and its alpha is rescaled for each child.
 */
package melvetix.android.core.ui.rv

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.R

open class ListItemSeparatorDecoration @JvmOverloads constructor(
  resourceProvider: ResourceProvider,
  val leftInset: Int = 0,
  val rightInset: Int = 0,
  val skip: Int = 0,
  val separatorHeight: Int = resourceProvider.getDimension(R.dimen.separator_height),
  private val predicate: (View, RecyclerView) -> Boolean = { _, _ -> true },
) : RecyclerView.ItemDecoration() {

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = resourceProvider.getColor(R.color.separator_color) }

  /**
   * Original alpha of our [paint].
   */
  private val originalAlpha = paint.alpha

  // Only children currently attached to the RecyclerView are visited.
  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      if (shouldDrawSeparator(child, parent)) {
        onDrawSeparator(canvas, child, parent, state)
      }
    }
  }

  override fun getItemOffsets(
    outRect: Rect,
    child: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    if (shouldDrawSeparator(child, parent)) {
      outRect.bottom = separatorHeight
    } else {
      super.getItemOffsets(outRect, child, parent, state)
    }
  }

  open fun shouldDrawSeparator(child: View, parent: RecyclerView): Boolean {
    val adapter = parent.adapter
    if (adapter != null) {
      val adapterPosition = parent.getChildAdapterPosition(child)
      // Positions from skip up to the second-to-last item qualify: with skip 2 and 5 items, rows 2
      // and 3 get separators; NO_POSITION (-1) never passes while skip is 0 or more.
      return adapterPosition > skip - 1 && adapterPosition < adapter.itemCount - 1 && predicate(child, parent)
    }
    return false
  }

  open fun onDrawSeparator(canvas: Canvas, child: View, parent: RecyclerView, state: RecyclerView.State) {
    val left: Int = child.left + leftInset
    // Adding translationY and the bottom margin keeps the line right under the row while it moves
    // or has a margin.
    val top: Int = child.bottom + child.translationY.toInt() + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    val right: Int = child.right - rightInset
    val bottom: Int = top + separatorHeight

    // Fades the line with its row: child alpha 0.5 and original alpha 255 give 127.
    paint.alpha = (child.alpha * originalAlpha).toInt()
    drawSeparator(canvas, left, top, right, bottom)
  }

  /**
   * Draws the separator rectangle with [paint].
   */
  fun drawSeparator(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
  }
}
