/*
 * Switches a ViewFlipper between child views keyed by a loading state (none, loading, error,
 * empty). Each child carries its state in LoadingLayout2.LayoutParams, either from the
 * loadingLayoutState XML attribute or from code. Adding and removing children keeps stateViewMap
 * in step with them. The show methods look up the child for a state and flip to it, and attaching
 * to a window applies the last requested state again.
 */
package melvetix.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper

class LoadingLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    /**
     * Maps a state to the child last added with that state, so a later child with the same state
     * replaces the earlier entry.
     */
    private val stateViewMap = mutableMapOf<Int, View>()
    /**
     * Recorded even when no child exists for the state, so a view added before attachment can
     * still be shown by onAttachedToWindow.
     */
    private var currentState = STATE_NONE

    fun showNoneState() {
        setCurrentState(STATE_NONE)
    }

    fun showLoadingState() {
        setCurrentState(STATE_LOADING)
    }

    fun showErrorState() {
        setCurrentState(STATE_ERROR)
    }

    fun showEmptyView() {
        setCurrentState(STATE_EMPTY)
    }

    /**
     * Removing the old view unregisters it through onViewRemoved, and adding the new one registers
     * it under STATE_EMPTY through onViewAdded.
     */
    fun setEmptyView(view: View) {
        val oldView = stateViewMap[STATE_EMPTY]
        oldView?.let { removeView(it) }
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, STATE_EMPTY)
        addView(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setCurrentState(currentState)
    }

    /**
     * Children added without layout params fall back to STATE_NONE, so they are what showNoneState
     * displays.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, STATE_NONE)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child?.let { registerView(it) }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.let { unregisterView(it) }
    }

    /**
     * If no child has the state, for example showEmptyView before setEmptyView, the displayed
     * child stays as it is but the state is still stored.
     */
    private fun setCurrentState(state: Int) {
        setDisplayedChild(stateViewMap[state])
        currentState = state
    }

    private fun setDisplayedChild(newView: View?) {
        if (newView != null) {
            // Converts the view to its current index because ViewFlipper flips by position, and
            // positions shift as children are added or removed.
            setDisplayedChild(indexOfChild(newView))
        }
    }

    private fun registerView(view: View) {
        val layoutParams = view.layoutParams
        // Children whose params are not LoadingLayout2.LayoutParams are never mapped to a state,
        // so no show method can select them.
        if (layoutParams is LayoutParams) {
            stateViewMap[layoutParams.state] = view
        }
    }

    private fun unregisterView(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is LayoutParams) {
            stateViewMap.remove(layoutParams.state)
        }
    }

    class LayoutParams : FrameLayout.LayoutParams {

        val state: Int

        @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout2, 0, 0)

            try {
                // A missing attribute defaults to STATE_NONE, and recycle runs in finally so the
                // TypedArray is released even if reading fails.
                state = typedArray.getInt(R.styleable.LoadingLayout2_loadingLayoutState, STATE_NONE)
            } finally {
                typedArray.recycle()
            }
        }

        constructor(width: Int, height: Int, state: Int) : super(width, height) {
            this.state = state
        }
    }
}

private const val STATE_NONE = 0
private const val STATE_LOADING = 1
private const val STATE_ERROR = 2
private const val STATE_EMPTY = 3
