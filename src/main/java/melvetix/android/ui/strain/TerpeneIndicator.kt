/*
 * Draws a small colored bar with rounded ends, filled with the given color resource.
 */
package melvetix.android.ui.strain

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/** The colored bar that indicates a terpene. */
@Composable
fun TerpeneIndicator(
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int
) {
    val width = 8.dp
    // Height is twice the width, which makes the bar 8 dp wide and 16 dp tall.
    val height = width * 2

    // Size is applied after the caller's modifier. Clip comes before background, so the fill takes
    // the rounded shape. The 32 dp radius exceeds half of either side, so the corners are clamped
    // and the ends come out fully round.
    Box(
        modifier = modifier
            .height(height)
            .width(width)
            .clip(RoundedCornerShape(32.dp))
            .background(colorResource(colorRes))
    )
}
