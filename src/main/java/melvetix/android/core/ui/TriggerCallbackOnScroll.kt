/*
 * Runs a callback once when a RecyclerView's accumulated vertical scroll passes a threshold, 300
 * pixels by default, then unregisters itself.
 */
package melvetix.android.core.ui

import android.support.v7.widget.RecyclerView

class TriggerCallbackOnScroll @JvmOverloads constructor(
    private val scrollCallback: OnScrollCallback,
    private val scrollToTrigger: Int = DEFAULT_SCROLL_TO_TRIGGER
) : RecyclerView.OnScrollListener() {

  companion object {
    private const val DEFAULT_SCROLL_TO_TRIGGER = 300
  }

  private var scrollDy: Int = 0

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // Upward scrolls give negative dy and reduce the total, e.g. 200 down then 150 up leaves 50.
    scrollDy += dy

    if (scrollDy > scrollToTrigger) {
      scrollCallback.invoke()
      recyclerView.removeOnScrollListener(this)
    }
  }

  interface OnScrollCallback {
    fun invoke()
  }
}
