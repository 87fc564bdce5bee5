/*
 * Reports a one-time impression when a composable's layout counts as visible under a pluggable
 * visibility computation. onLayoutImpression reads the host view, configuration and density, and
 * attaches a remembered callback through onGloballyPositioned. On each layout pass that callback
 * builds the element's rect, the host view's screen rect and a window rect, then asks the
 * computation whether the element is visible. A flag reset by key changes stops the callback from
 * firing again until the element is reported not visible.
 */
package melvetix.android.core.ui.ext

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

fun Modifier.onLayoutImpression(
    key: Any? = null,
    // defaults to a 100% visibility computation. we want the whole view to be in view
    // for an impression to occur
    isVisibleComputation: ImpressionVisibilityComputation = PercentVisibleComputation(1f),
    callback: () -> Unit
): Modifier = composed {
    val view = LocalView.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }

    // Keyed on key, so a new key starts with a fresh false flag and allows another impression.
    val impressionTracked = remember(key) { mutableStateOf(false) }

    // The lambda keeps the same instance across recompositions unless one of these inputs changes.
    val onGloballyPositioned = remember(view, screenWidth, screenHeight, isVisibleComputation, impressionTracked, callback) {
        { coordinates: LayoutCoordinates ->
            val position = coordinates.positionInRoot()
            val viewRect: Rect = coordinates.size.let {
                Rect(
                    position.x,
                    position.y,
                    position.x + it.width,
                    position.y + it.height
                )
            }
            // Combines the host view's on-screen origin with its own width and height. For
            // example, a view at (0, 80) sized 1080x2000 gives Rect(0, 80, 1080, 2080).
            val screenRect = Rect(
                getLocationOnScreen(view),
                Size(
                    (view.right - view.left).toFloat(),
                    (view.bottom - view.top).toFloat()
                )
            )
            // Screen size in pixels, from configuration dp at the current density, anchored at the
            // origin.
            val windowRect = Rect(0f, 0f, screenWidth, screenHeight)

            val isVisible = isVisibleComputation.isVisible(
                ImpressionLayoutInfo(
                    screenRect,
                    windowRect,
                    viewRect
                )
            )

            // Zero-sized layouts are skipped entirely, so they neither fire the callback nor reset
            // the flag.
            if (coordinates.size.width != 0 && coordinates.size.height != 0) {
                // Fires once per visible stretch, and a not-visible pass clears the flag so a
                // later return fires again.
                if (isVisible && !impressionTracked.value) {
                    callback()
                    impressionTracked.value = true
                } else if (!isVisible) {
                    impressionTracked.value = false
                }
            }
        }
    }

    onGloballyPositioned(onGloballyPositioned)
}

private fun getLocationOnScreen(view: View): Offset {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return Offset(location[0].toFloat(), location[1].toFloat())
}


@Suppress("NOTHING_TO_INLINE")
internal inline fun Rect.overlaps(other: Rect, minPercentage: Float) = run {
    val intersection = intersect(other)

    val widthRatio = (intersection.right - intersection.left) / (right - left)
    val heightRatio = (intersection.bottom - intersection.top) / (bottom - top)
    widthRatio >= minPercentage && heightRatio >= minPercentage
}

/**
 * Returns whether a [Rect] contains another [Rect] by comparing
 * its edges to determine semantic inclusion
 */
fun Rect.contains(other: Rect): Boolean {
    // Edges are inclusive, so equal rects contain each other.
    return other.left >= this.left &&
        other.top >= this.top &&
        other.right <= this.right &&
        other.bottom <= this.bottom
}
