/*
 * Adds gaps between RecyclerView items by layout manager: grids use span and row indices, linear
 * lists use adapter position and orientation. The offsets themselves come from a SpacingStrategy,
 * v1 by default; any other layout manager gets the default offsets.
 */
package melvetix.android.core.ui.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ListItemSpacingDecoration(
  private val space: Int,
  private val spacingStrategy: SpacingStrategy = SpacingStrategy.v1,
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // GridLayoutManager must be matched first because it extends LinearLayoutManager.
    when (val layoutManager = parent.layoutManager) {
      is GridLayoutManager -> {
        spaceGridLayout(parent, view, layoutManager, outRect)
      }

      is LinearLayoutManager -> {
        spaceLinearLayout(parent, view, state, outRect, layoutManager.orientation)
      }

      else -> super.getItemOffsets(outRect, view, parent, state)
    }
  }

  private fun spaceLinearLayout(parent: RecyclerView, view: View, state: RecyclerView.State, outRect: Rect, orientation: Int) {
    when (orientation) {
      RecyclerView.HORIZONTAL -> {
        val itemPosition = parent.getChildAdapterPosition(view)
        spaceHorizontally(itemPosition, state.itemCount, outRect)
      }
      RecyclerView.VERTICAL -> {
        val itemPosition = parent.getChildAdapterPosition(view)
        spaceVertically(itemPosition, state.itemCount, outRect)
      }
    }
  }

  private fun spaceGridLayout(parent: RecyclerView, view: View, layoutManager: GridLayoutManager, outRect: Rect) {
    val itemPosition = parent.getChildAdapterPosition(view)
    if (itemPosition != RecyclerView.NO_POSITION) {
      val columns = layoutManager.spanCount
      // The span index serves as the position and spanCount as the item count, so the strategy
      // treats columns as neighbours.
      val indexInRow = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, columns)
      val rowIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, columns)
      // Views without grid layout params return with no offsets set.
      val frameSize = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize ?: return
      // Items narrower than the row get side spacing; full-width items get only the top gap, from
      // the second row on.
      if (frameSize != layoutManager.spanCount) {
        // The item doesn't span the full row, so it also gets horizontal spacing within its row.
        if (rowIndex != 0) {
            outRect.top = space
        }
        spaceHorizontally(indexInRow, columns, outRect)
      } else {
        if (rowIndex != 0) {
          outRect.top = space
        }
      }
    }
  }

  private fun spaceVertically(position: Int, size: Int, outRect: Rect) {
    spacingStrategy.spaceVertically(space, size, position, outRect)
  }

  private fun spaceHorizontally(position: Int, size: Int, outRect: Rect) {
    spacingStrategy.spaceHorizontally(space, size, position, outRect)
  }

  /**
   * Each method fills outRect for one item from the gap size, the item count and the item's
   * position.
   */
  interface SpacingStrategy {

    fun spaceVertically(space: Int, itemCount: Int, position: Int, outRect: Rect)

    fun spaceHorizontally(space: Int, itemCount: Int, position: Int, outRect: Rect)

    companion object {
      val v1 = object : SpacingStrategy {
        override fun spaceVertically(space: Int, itemCount: Int, position: Int, outRect: Rect) {
          // v1 spaces rows with a top gap on every item after the first, so nothing goes above the
          // first or below the last.
          if (position > 0) {
            outRect.top = space // don't apply to the first row
          } else {
            outRect.top = 0
          }
        }

        override fun spaceHorizontally(space: Int, itemCount: Int, position: Int, outRect: Rect) {
          // With space 10 and three columns: first gets right 5, middle left and right 5, last
          // left 5, so neighbours sit 10 apart and outer edges get nothing.
          if (position == 0) {
            outRect.right = space / 2
          } else if (position == itemCount - 1) {
            outRect.left = space / 2
          } else {
            outRect.right = space / 2
            outRect.left = space / 2
          }
        }
      }

      val v2 = object : SpacingStrategy {
        override fun spaceVertically(space: Int, itemCount: Int, position: Int, outRect: Rect) {
          // v2 gives every item a bottom gap and the first a top gap, so space 10 puts 10 above,
          // between and below all rows.
          if (position == 0) {
            outRect.top = space // only the first row gets top spacing
          }
          outRect.bottom = space
        }

        override fun spaceHorizontally(space: Int, itemCount: Int, position: Int, outRect: Rect) {
          // Across, the first item gets left space and every item right space, so edges and gaps
          // all equal space.
          if (position == 0) {
            outRect.left = space
          }
          outRect.right = space
        }
      }
    }
  }
}
