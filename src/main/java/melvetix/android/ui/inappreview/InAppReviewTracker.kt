/*
 * Contract for feeding scroll depth and scroll end to a tracker that may call a review launch
 * handler.
 */
package melvetix.android.ui.inappreview

import androidx.core.view.ScrollingView

interface InAppReviewTracker {
    var launchInAppReviewHandler: ((errorHandler: (Throwable?) -> Unit) -> Unit)?
    fun onScroll(view: ScrollingView)
    fun onScroll(percentage: Float)
    fun onStopScroll()
}
