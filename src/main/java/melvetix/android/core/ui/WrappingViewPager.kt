package melvetix.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.forEach
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that sizes its height to wrap its tallest page.
 */
class WrappingViewPager : ViewPager {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  var allItemsAreSameHeight = false

  private var maxHeight = 0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (shouldCalculateLargestHeight()) {
      maxHeight = calculateLargestHeight(widthMeasureSpec)
      // The page height never drops below the minimum height. For example, pages of 120 and 300 px
      // with a minimum of 0 give 300.
      maxHeight = Math.max(maxHeight, this.suggestedMinimumHeight)
    }
    // The height is forced to exactly maxHeight, ignoring the height the parent asked for.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
  }

  /**
   * Once the first child is added, schedule another layout pass so the height can be calculated
   * from the child.
   */
  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    if (childCount == 1 && shouldCalculateLargestHeight()) {
      // Posting the request defers it until the current layout pass has finished.
      post{ requestLayout() } // Request a new layout with the size for the child.
    }
  }

  private fun shouldCalculateLargestHeight(): Boolean {
    // When all items share a height, measuring stops once a non-zero height has been found.
    return !allItemsAreSameHeight || maxHeight == 0
  }

  private fun calculateLargestHeight(widthMeasureSpec: Int): Int {
    var largestHeight = 0
    // UNSPECIFIED lets each page report its full natural height.
    val unspecifiedMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    this.forEach { child ->
      measureChild(child, widthMeasureSpec, unspecifiedMeasureSpec)
      if (largestHeight < child.measuredHeight) {
        largestHeight = child.measuredHeight
      }
    }
    return largestHeight
  }
}
