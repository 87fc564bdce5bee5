/*
 * Shows a menu item's remote image as a fixed-size square. A column places the image at the top
 * centre of whatever area the caller's modifier gives it.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import melvetix.android.ui.common.RemoteImage

@Composable
fun MenuItemImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // A height of 114 dp with aspect ratio 1 makes a 114 × 114 dp square, whatever the card's
        // width.
        RemoteImage(
            modifier = Modifier
                .height(114.dp)
                .aspectRatio(1f),
            url = imageUrl,
        )
    }
}
