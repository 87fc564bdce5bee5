/*
 * Transition that animates a view's translationY. Both capture phases record translationY under
 * one key, and createAnimator animates the view from the recorded start value to the end value.
 */
package melvetix.android.core.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates view.translationY changes.
 */
class TranslationYTransition : Transition() {

    /**
     * The key is namespaced to keep it apart from values other transitions store in the same map.
     */
    private val translationYPropName = "melvetix.android:TranslationYTransition:translationY"

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)
    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Returns no animator when the view is missing from either scene.
        if (startValues == null || endValues == null) return null

        val view = startValues.view
        // A missing or non-Float value also yields no animator.
        val startTranslationY = startValues.values[translationYPropName] as? Float ?: return null
        val endTranslationY = endValues.values[translationYPropName] as? Float ?: return null

        // For example, a start of 0f and an end of 120f slide the view 120px down.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startTranslationY, endTranslationY)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        transitionValues.values[translationYPropName] = view.translationY
    }
}
