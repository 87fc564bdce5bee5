/*
 * Shifts the item bounds from root-relative to root-frame coordinates and passes them, with
 * percentVisible, to an overlaps check against the root frame. When requireRootViewVisible is set,
 * the root frame must first pass the same check against the window frame.
 */
package melvetix.android.core.ui.ext

import androidx.compose.ui.geometry.Rect

class PercentVisibleComputation(
	private val percentVisible : Float,
	private val requireRootViewVisible : Boolean = false
) : ImpressionVisibilityComputation
{
	override fun isVisible(layoutInfo : ImpressionLayoutInfo): Boolean
	{
		val (rootFrame, windowFrame, boundsInRoot) = layoutInfo

		// translate the rect to root coordinates
		val itemRect = boundsInRoot.translate(rootFrame.left, rootFrame.top)

		if(requireRootViewVisible && !rootFrame.overlaps(windowFrame, percentVisible))
		{
			return false
		}

		return itemRect.overlaps(rootFrame, percentVisible)
	}
}
