/*
 * Inflates a layout using this group for layout params; it attaches only if attach is true.
 */
package melvetix.android.core.ui.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layout: Int, attach: Boolean = false): View
{
	return LayoutInflater.from(context).inflate(layout, this, attach)
}
