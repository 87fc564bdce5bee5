/*
 * Contract for deciding, from one layout snapshot, whether an item counts as visible.
 */
package melvetix.android.core.ui.ext

interface ImpressionVisibilityComputation
{
	fun isVisible(layoutInfo: ImpressionLayoutInfo) : Boolean
}
