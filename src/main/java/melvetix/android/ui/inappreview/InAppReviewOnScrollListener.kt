/*
 * Forwards RecyclerView scroll events to an InAppReviewTracker: each scroll delta passes the view
 * so depth can be measured, and settling to idle signals that the scroll ended.
 */
package melvetix.android.ui.inappreview

import androidx.recyclerview.widget.RecyclerView

class InAppReviewOnScrollListener(private val tracker: InAppReviewTracker) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      tracker.onStopScroll()
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = tracker.onScroll(recyclerView)
}
