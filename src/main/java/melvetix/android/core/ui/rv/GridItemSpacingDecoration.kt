package melvetix.android.core.ui.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] which applies the provided [spacing] to each grid cell with an
 * [columnCount] number of columns
 *
 * @param spacing The spacing in pixels to be applied to each grid cell
 * @param columnCount The number of columns in the grid RecyclerView
 */
class GridItemSpacingDecoration(
  private val spacing: Int,
  private val columnCount: Int,
  private val shouldApplySpacing: (RecyclerView.ViewHolder) -> Boolean = { _ -> true },
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val holder = parent.getChildViewHolder(view)
    if (shouldApplySpacing(holder)) {
      val position = holder.bindingAdapterPosition
      // Index 0 is matched first, so with one column every cell takes the first branch and gets an
      // edge offset of 0.
      val columnIndex = position % columnCount
      // Example: spacing 30 and 3 columns give an edge of 20 and a middle of 10. Each column gives
      // up 20 px, so cells keep equal widths and every gap is 30.
      val edgeOffset = calculateOffsetForEdgeItem()

      when (columnIndex) {
        0 -> outRect.right = edgeOffset
        columnCount - 1 -> outRect.left = edgeOffset
        else -> {
          outRect.left = spacing * columnIndex / columnCount
          outRect.right = spacing - spacing * (columnIndex + 1) / columnCount
        }
      }
      outRect.bottom = spacing
    }
  }

  private fun calculateOffsetForEdgeItem() = (spacing * (1.0f - 1.0f / columnCount)).toInt()
}
