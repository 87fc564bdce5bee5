/*
 * Helpers for views, edit texts and refresh layouts: lazy lookup by id, visibility toggles,
 * resource access through the context, partial padding updates, layout midpoints, a refresh
 * Observable and soft keyboard control.
 */
package melvetix.android.core.ui.ext

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observable

import melvetix.android.core.ext.color
import melvetix.android.core.ext.dimen
import melvetix.android.core.ext.drawable
import melvetix.android.core.ext.string
import melvetix.android.core.ui.SwipeRefreshEmitter

/**
 * The lookup runs on first access and is cached, so the view must be inflated before that first
 * read.
 */
fun <T : View> View.bind(@IdRes idRes: Int): Lazy<T> = lazy { findViewById<T>(idRes) }

fun <T : View> View.nullableBind(@IdRes idRes: Int): Lazy<T?>
{
	return lazy { findViewById<T>(idRes) }
}

/**
 * Shows the view, or removes it from layout (GONE) when not visible.
 */
@JvmName("setVisibleOrGone")
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.dimen(idRes: Int) = context.dimen(idRes)

fun View.color(idRes: Int) = context.color(idRes)

fun View.string(@StringRes idRes: Int) = context.string(idRes)

fun View.drawable(@DrawableRes idRes : Int) = context.drawable(idRes)

/**
 * Each null argument keeps that side's current padding, so setPadding(top = 8) changes only the
 * top.
 */
fun View.setPadding(
	left: Int? = null,
	top: Int? = null,
	right: Int? = null,
	bottom: Int? = null
)
{
	setPadding(
		left ?: paddingLeft,
		top ?: paddingTop,
		right ?: paddingRight,
		bottom ?: paddingBottom
	)
}

/**
 * Scans direct children in order only; null means no child is a T.
 */
inline fun <reified T> ViewGroup.firstChildOfType() : T?
{
	for(i in 0 until childCount)
	{
		val child = getChildAt(i)
		if(child is T)
		{
			return child
		}
	}
	return null
}

/**
 * Midpoints of the layout bounds use integer division: left 10 and right 25 give 17.
 */
val View.centerX: Int get() = (left + right) / 2
val View.centerY: Int get() = (top + bottom) / 2
fun View.isCenteredVerticallyWith(other: View) =  this.centerX == other.centerX

fun View.setOnClickListener(listener: () -> Unit)
{
	setOnClickListener { _ -> listener() }
}

fun SwipeRefreshLayout.observeRefresh(): Observable<Unit>
{
	// Each subscription builds its own SwipeRefreshEmitter around this layout.
	return Observable.create { emitter -> SwipeRefreshEmitter(this, emitter) }
}

fun EditText.hideKeyboard()
{
	// If no InputMethodManager is returned, the call does nothing.
	val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
	imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard()
{
	val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
	imm?.showSoftInput(this, 0)
}

fun EditText.requestFocusAndShowKeyboard()
{
	requestFocus()
	showKeyboard()
}

fun EditText.clearFocusAndHideKeyboard()
{
	clearFocus()
	hideKeyboard()
}

/**
 * Reads true only for VISIBLE, so INVISIBLE reads false; setting false always uses GONE.
 */
var View.visible : Boolean
	get()  = this.visibility == View.VISIBLE
	set(visible)
	{
		this.visibility = if(visible) View.VISIBLE else View.GONE
	}
