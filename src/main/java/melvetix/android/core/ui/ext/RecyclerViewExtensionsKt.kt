/*
 * Clears item decorations and injects a ViewHolder from the Toothpick scope opened for its
 * itemView.
 */
package melvetix.android.core.ui.ext

import androidx.recyclerview.widget.RecyclerView

import melvetix.android.core.ext.openScope

import toothpick.Toothpick

/**
 * Removes all item decorations from a RecyclerView
 */
fun RecyclerView.removeAllItemDecorations()
{
	// Counting down keeps lower indices valid while each removal shifts the list.
	for(i in itemDecorationCount - 1 downTo 0)
	{
		removeItemDecorationAt(i)
	}
}

fun RecyclerView.ViewHolder.inject()
{
	Toothpick.inject(this, itemView.openScope())
}
