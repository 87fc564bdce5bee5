/*
 * Bundles the root, window and item rectangles that impression visibility checks compare.
 */
package melvetix.android.core.ui.ext

import androidx.compose.ui.geometry.Rect

data class ImpressionLayoutInfo(
	val rootFrame     : Rect,
	val windowFrame   : Rect,
	val boundsInRoot  : Rect
)
