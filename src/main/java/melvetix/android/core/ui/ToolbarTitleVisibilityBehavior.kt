package melvetix.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible

/**
 * Written from its one caller, MenuItemActivity (which sets [visibilityThreshold]): the behavior of a
 * scrolling CoordinatorLayout child that shows the toolbar's title once the content has scrolled
 * [visibilityThreshold] pixels down, and hides it above that.
 */
class ToolbarTitleVisibilityBehavior : CoordinatorLayout.Behavior<View> {

  constructor() : super()

  /** The form a layout's app:layout_behavior inflates. */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  var visibilityThreshold: Int = 0

  /** Pixels scrolled down from the top, never below 0. */
  private var scrolled = 0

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
    scrolled = (scrolled + dyConsumed).coerceAtLeast(0)
    val title = findToolbar(coordinatorLayout)?.children?.find { it is TextView } ?: return
    title.isVisible = scrolled >= visibilityThreshold
  }

  private fun findToolbar(group: ViewGroup): Toolbar? = group.children.firstNotNullOfOrNull {
    it as? Toolbar ?: (it as? ViewGroup)?.let(::findToolbar)
  }
}
