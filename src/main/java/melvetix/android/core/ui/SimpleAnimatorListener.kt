/*
 * Adapts optional lambdas to Animator.AnimatorListener, with a callback that is null simply
 * skipped. Each call receives the listener itself along with the animator, so a callback can, for
 * example, remove this listener from the animator.
 */
package melvetix.android.core.ui

import android.animation.Animator

/**
 * Simple [Animator.AnimatorListener] implementation
 */
class SimpleAnimatorListener(private val onStart: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
                             private val onEnd: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
                             private val onRepeat: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
                             private val onCancel: ((SimpleAnimatorListener, Animator) -> Unit)? = null) : Animator.AnimatorListener {
    /**
     * Each override only forwards to its matching lambda, so an event with no lambda does nothing.
     */
    override fun onAnimationRepeat(animation: Animator) { onRepeat?.invoke(this, animation) }

    override fun onAnimationEnd(animation: Animator) { onEnd?.invoke(this, animation) }

    override fun onAnimationCancel(animation: Animator) { onCancel?.invoke(this, animation) }

    override fun onAnimationStart(animation: Animator) { onStart?.invoke(this, animation) }
}
