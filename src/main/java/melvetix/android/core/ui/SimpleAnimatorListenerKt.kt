@file:JvmName("SimpleAnimatorListenerKt")

package melvetix.android.core.ui

import android.animation.Animator
import android.animation.ObjectAnimator

/**
 * [ObjectAnimator] extension providing simple way to add [SimpleAnimatorListener]
 * to animator instance
 */
inline fun ObjectAnimator.addListener(
        noinline onStart: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
        noinline onEnd: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
        noinline onCancel: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
        noinline onRepeat: ((SimpleAnimatorListener, Animator) -> Unit)? = null) =
        addListener(SimpleAnimatorListener(onStart, onEnd, onRepeat, onCancel))
