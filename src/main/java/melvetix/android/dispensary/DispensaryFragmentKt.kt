package melvetix.android.dispensary

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

private const val KEY_APPBARLAYOUT_SCROLL_OFFSET: String = "offset"

/**
 * Null when the layout is not in a CoordinatorLayout or has no AppBarLayout.Behavior.
 */
internal fun getScrollOffset(layout: AppBarLayout): Int? {
  val behavior = ((layout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)
  return behavior?.topAndBottomOffset
}

/**
 * Applies the offset to the [AppBarLayout]'s behavior, if it has one.
 */
private class ScrollOffsetRunnable(private val layout: AppBarLayout, private val offset: Int) : Runnable {
  override fun run() {
    val behavior = ((layout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)
    behavior?.topAndBottomOffset = offset
  }
}

internal fun setScrollOffset(layout: AppBarLayout, offset: Int) {
  // With a finished layout and none pending, the offset is posted at once; otherwise it waits for
  // the next layout.
  if (layout.isLaidOut && !layout.isLayoutRequested) {
    layout.post(ScrollOffsetRunnable(layout, offset))
  } else {
    // The AppBarLayout has not been laid out yet, so wait for its next layout pass
    // before posting the offset.
    layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // Removed first so the offset is applied once, not on every later layout change.
        v.removeOnLayoutChangeListener(this)
        v.post(ScrollOffsetRunnable(layout, offset))
      }
    })
  }
}
