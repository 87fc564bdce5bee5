/*
 * Adapts ViewPager.OnPageChangeListener to three optional lambdas, forwarding each event to its
 * lambda and ignoring the event when that lambda is null.
 */
package melvetix.android.core.ui

import android.support.v4.view.ViewPager

class ViewPagerChangeListener(
    private val scrollStateChanged: ((state: Int) -> Unit)? = null,
    private val scrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    private val selected: ((position: Int) -> Unit)? = null
) : ViewPager.OnPageChangeListener {

  /**
   * Shortcut for listening to page selection only; scroll-state and scroll events are then
   * ignored.
   */
  constructor(selected: ((position: Int) -> Unit)?) : this(null, null, selected)

  override fun onPageScrollStateChanged(state: Int) {
    scrollStateChanged?.invoke(state)
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    scrolled?.invoke(position, positionOffset, positionOffsetPixels)
  }

  override fun onPageSelected(position: Int) {
    selected?.invoke(position)
  }
}
