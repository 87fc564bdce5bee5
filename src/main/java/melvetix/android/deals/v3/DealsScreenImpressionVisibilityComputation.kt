/*
 * Treats an item as visible when its root-relative bounds, shifted by the root frame's left and
 * top, pass rootFrame.contains.
 */
package melvetix.android.deals.v3

import melvetix.android.core.ui.ext.ImpressionLayoutInfo
import melvetix.android.core.ui.ext.ImpressionVisibilityComputation
import melvetix.android.core.ui.ext.contains

internal object DealsScreenImpressionVisibilityComputation : ImpressionVisibilityComputation {

    override fun isVisible(layoutInfo: ImpressionLayoutInfo): Boolean {
        return with(layoutInfo) {
            rootFrame.contains(
                boundsInRoot.translate(rootFrame.left, rootFrame.top)
            )
        }
    }
}
