/*
 * Base adapter for an endlessly scrolling pager: it reports a huge page count and maps every pager
 * position onto one of realCount views built by subclasses in getView.
 */
package melvetix.android.core.ui.carousel

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

abstract class CarouselAdapter(val realCount: Int) : PagerAdapter() {
    abstract fun getView(parent: ViewGroup, position: Int): View

    // Effectively endless so the pager can keep scrolling and wrap around the real items
    override fun getCount(): Int = Int.MAX_VALUE

    override fun isViewFromObject(view: View, other: Any) = view == other

    /**
     * With realCount 3, position 7 gets view 1; realCount must be above zero.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
            getView(container, position.rem(realCount))
                    .also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
