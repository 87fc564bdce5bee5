/*
 * TextView helpers that set text together with visibility, swap the left or right compound
 * drawable while keeping the others, and skip redundant text updates. Drawable edits read the
 * current compoundDrawables array, replace one slot and reapply all four slots with intrinsic
 * bounds.
 */
package melvetix.android.core.ui.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes

/**
 * Slot order of compoundDrawables: left, top, right, bottom.
 */
const private val INDEX_DRAWABLE_LEFT = 0
const private val INDEX_DRAWABLE_TOP = 1
const private val INDEX_DRAWABLE_RIGHT = 2
const private val INDEX_DRAWABLE_BOTTOM = 3

fun TextView.setTextWithVisibility(value: String)
{
	setText(value, true)
}

fun TextView.setText(text: CharSequence?, goneIfEmpty: Boolean)
{
	setText(text)
	// Blank includes whitespace only, so " " hides the view when goneIfEmpty is true; otherwise
	// the view becomes VISIBLE.
	visibility = if (goneIfEmpty && text.isNullOrBlank())
	{
		View.GONE
	}
	else
	{
		View.VISIBLE
	}
}

fun TextView.setTextIfVisible(text: CharSequence?)
{
	if (visibility == View.VISIBLE)
	{
		setText(text)
	}
}


fun TextView.setLeftCompoundDrawable(drawable: Drawable?)
{
	val drawables = compoundDrawables
	drawables[INDEX_DRAWABLE_LEFT] = drawable
	setCompoundDrawables(drawables)
}

fun TextView.setRightCompoundDrawable(drawable: Drawable?)
{
	val drawables = compoundDrawables
	drawables[INDEX_DRAWABLE_RIGHT] = drawable
	setCompoundDrawables(drawables)
}

fun TextView.setLeftCompoundDrawable(@DrawableRes drawable: Int)
{
	// Resources.ID_NULL clears the left drawable instead of looking it up.
	val value = if (drawable != Resources.ID_NULL) resources.findDrawableById(drawable) else null
	setLeftCompoundDrawable(value)
}

fun TextView.setRightCompoundDrawable(@DrawableRes drawable: Int)
{
	val value = if (drawable != Resources.ID_NULL) resources.findDrawableById(drawable) else null
	setRightCompoundDrawable(value)
}

private fun TextView.setCompoundDrawables(drawables: Array<Drawable?>)
{
	// Intrinsic bounds size each drawable to its own width and height.
	setCompoundDrawablesWithIntrinsicBounds(
		drawables.getOrNull(INDEX_DRAWABLE_LEFT),
		drawables.getOrNull(INDEX_DRAWABLE_TOP),
		drawables.getOrNull(INDEX_DRAWABLE_RIGHT),
		drawables.getOrNull(INDEX_DRAWABLE_BOTTOM)
	)
}

fun TextView.setTextIfChanged(newText: CharSequence)
{
	// The comparison is on plain strings, so styled text with equal characters is not reapplied.
	if (text.toString() == newText) return
	text = newText
}

fun TextView.clear()
{
	text = null
}
