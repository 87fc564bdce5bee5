/*
 * A ViewFlipper that inflates up to three optional children (loading, error and content) from
 * layout attributes and records the index of each. The show methods switch the displayed child to
 * the recorded index. The displayed child is saved and restored with the view state, so the same
 * panel stays visible after recreation.
 */
package melvetix.android.core.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper

import androidx.annotation.LayoutRes

class LoadingLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null)
: ViewFlipper(context, attrs) {

	/**
	 * -1 marks a view whose attribute was missing, and showing that view then does nothing.
	 */
	private var loadingViewIndex = -1
	private var errorViewIndex = -1
	private var contentViewIndex = -1

	init {
		context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0).apply {
			val loadingViewLayoutId = getResourceId(R.styleable.LoadingLayout_loadingView, 0)
			val errorViewLayoutId = getResourceId(R.styleable.LoadingLayout_errorView, 0)
			val contentViewLayoutId = getResourceId(R.styleable.LoadingLayout_contentView, 0)

			if (loadingViewLayoutId != 0) {
				// The add order sets the indices: if only the error and content views are given,
				// error gets 0 and content gets 1.
				loadingViewIndex = addViewReturningIndex(loadingViewLayoutId)
			}
			if (errorViewLayoutId != 0) {
				errorViewIndex = addViewReturningIndex(errorViewLayoutId)
			}
			if (contentViewLayoutId != 0) {
				contentViewIndex = addViewReturningIndex(contentViewLayoutId)
			}

			recycle()
		}
	}

	override fun onSaveInstanceState(): Parcelable {
		return SavedState(super.onSaveInstanceState(), displayedChild)
	}

	/**
	 * A state that is not a SavedState goes to super unchanged, and the displayed child stays as
	 * it is.
	 */
	override fun onRestoreInstanceState(state: Parcelable) {
		if (state is SavedState) {
			super.onRestoreInstanceState(state.superState)
			// Set after super has restored its state, so super cannot overwrite the restored
			// child.
			displayedChild = state.displayedChild
		} else {
			super.onRestoreInstanceState(state)
		}
	}

	fun showLoadingView() {
		setDisplayedView(loadingViewIndex)
	}

	fun showErrorView() {
		setDisplayedView(errorViewIndex)
	}

	fun showContentView() {
		setDisplayedView(contentViewIndex)
	}

	private fun setDisplayedView(index: Int) {
		if (index == -1) return

		displayedChild = index
	}

	private fun addViewReturningIndex(@LayoutRes layoutResId: Int): Int {
		// Inflating against this view gives the child the right layout params, and attachToRoot is
		// false so addView can attach it and its index can then be read.
		val view = LayoutInflater.from(context).inflate(layoutResId, this, false)
		addView(view)

		return indexOfChild(view)
	}

	class SavedState : View.BaseSavedState {

		val displayedChild: Int

		constructor(superState: Parcelable?, displayedChild: Int) : super(superState) {
			this.displayedChild = displayedChild
		}

		constructor(source: Parcel) : super(source) {
			this.displayedChild = source.readInt()
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			out.writeInt(this.displayedChild)
		}

		/**
		 * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
		 * lookup needs.
		 */
		companion object CREATOR : Parcelable.Creator<SavedState> {
			override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
			override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
		}
	}
}
