/*
 * Extends the app bar scrolling behaviour so that a CoordinatorLayout child also feeds the review
 * tracker. Each nested scroll is first handled by the parent behaviour, then a scrolling target
 * goes to tracker.onScroll. The end of each nested scroll calls tracker.onStopScroll.
 */
package melvetix.android.ui.inappreview

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * The scrolling-view behaviour of a CoordinatorLayout child that also reports its nested scrolls to
 * the in-app review tracker, as InAppReviewOnScrollListener does for a RecyclerView.
 */
class InAppReviewScrollingBehavior(private val tracker: InAppReviewTracker) : AppBarLayout.ScrollingViewBehavior() {

  /**
   * Accepts only nested scrolls that include the vertical axis; refusing horizontal-only ones
   * means the other callbacks never run for them.
   */
  override fun onStartNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: View,
    directTargetChild: View,
    target: View,
    axes: Int,
    type: Int
  ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

  override fun onNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: View,
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int,
    consumed: IntArray
  ) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    (target as? ScrollingView)?.let { tracker.onScroll(it) }
  }

  override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
    super.onStopNestedScroll(coordinatorLayout, child, target, type)
    tracker.onStopScroll()
  }
}
