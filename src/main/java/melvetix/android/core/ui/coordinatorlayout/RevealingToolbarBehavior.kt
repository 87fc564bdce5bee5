/*
 * A CoordinatorLayout behavior that gives a Toolbar a concealed look or a revealed look with a
 * primary-color background, depending on how far the nested scroll has gone. configureWithToolbar
 * sets the threshold and attaches the behavior. onNestedScroll then sums vertical scroll and calls
 * revealToolbar or concealToolbar. Both are guarded by isToolbarConcealed and share one
 * ValueAnimator for the background fade.
 */
package melvetix.android.core.ui.coordinatorlayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import melvetix.android.core.ext.obtainColor
import melvetix.android.core.ui.R

class RevealingToolbarBehavior(context: Context, attrs: AttributeSet? = null) :
  CoordinatorLayout.Behavior<Toolbar>(context, attrs) {

  constructor(context: Context) :
    this(context, null)

  @ColorInt
  private val concealedNavigationIconColor: Int = context.obtainColor(R.attr.colorPrimary)

  @ColorInt
  private val revealedBackgroundColor: Int = context.obtainColor(R.attr.colorPrimary)

  @ColorInt
  private val revealedNavigationIconColor: Int = context.obtainColor(R.attr.iconColorDark)

  @ColorInt
  private val revealedTitleTextColor: Int = context.obtainColor(android.R.attr.textColor)

  @ColorInt
  var concealedBackgroundColor: Int = Color.TRANSPARENT

  /**
   * Running sum of vertical scroll consumed since attachment; scrolling up subtracts from it.
   */
  private var totalConsumed: Int = 0
  private var threshold: Int = 0
  private var isToolbarConcealed: Boolean = false

  private val animator = ValueAnimator.ofArgb(Color.TRANSPARENT, Color.TRANSPARENT)

  override fun layoutDependsOn(
    parent: CoordinatorLayout,
    child: Toolbar,
    dependency: View
  ): Boolean {
    return dependency is ScrollingView
  }

  override fun onStartNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: Toolbar,
    directTargetChild: View,
    target: View,
    axes: Int,
    type: Int
  ): Boolean {
    // Accepts every nested scroll, whatever its axis, so that onNestedScroll sees them all.
    return true
  }

  override fun onNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: Toolbar,
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int,
    consumed: IntArray
  ) {
    totalConsumed += dyConsumed

    // With threshold 200, a total of 250 reveals the toolbar, and scrolling back to 150 conceals
    // it again.
    if (totalConsumed >= threshold) {
      revealToolbar(child)
    } else {
      concealToolbar(child)
    }
  }

  fun configureWithToolbar(toolbar: Toolbar, revealThreshold: Int) {
    threshold = revealThreshold

    // If the layout params are not CoordinatorLayout ones, the threshold is still set, but the
    // behavior is not attached and the colors stay unchanged.
    val layoutParams = toolbar.layoutParams as? CoordinatorLayout.LayoutParams ?: return
    layoutParams.behavior = this

    // Applies the concealed colors at once, without animating, so the toolbar starts out
    // concealed.
    concealToolbar(toolbar, animated = false)
  }

  private fun revealToolbar(toolbar: Toolbar) {
    if (!isToolbarConcealed) {
      return
    }

    toolbar.navigationIcon?.setTint(revealedNavigationIconColor)
    toolbar.setTitleTextColor(revealedTitleTextColor)
    animate(toolbar, concealedBackgroundColor, revealedBackgroundColor)

    isToolbarConcealed = false
  }

  private fun concealToolbar(toolbar: Toolbar, animated: Boolean = true) {
    if (isToolbarConcealed) {
      return
    }

    toolbar.navigationIcon?.setTint(concealedNavigationIconColor)
    toolbar.setTitleTextColor(concealedBackgroundColor)
    if (animated) {
      animate(toolbar, revealedBackgroundColor, concealedBackgroundColor)
    } else {
      toolbar.setBackgroundColor(concealedBackgroundColor)
    }

    isToolbarConcealed = true
  }

  private fun RevealingToolbarBehavior.animate(
    toolbar: Toolbar,
    @ColorInt fromColor: Int,
    @ColorInt toColor: Int
  ) {
    // A request made while the animator runs replaces the running animation.
    if (animator.isRunning) {
      animator.cancel()
    }

    // Update listeners are cleared before one is added, so only the current toolbar and color pair
    // receive frames.
    animator.setIntValues(fromColor, toColor)
    animator.removeAllUpdateListeners()
    animator.addUpdateListener { valueAnimator ->
      toolbar.setBackgroundColor(valueAnimator.animatedValue as Int)
    }
    animator.start()
  }
}
