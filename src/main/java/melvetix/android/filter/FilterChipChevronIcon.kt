/*
 * Draws the ic_chevron_right drawable at a fixed 16 dp as a purely decorative image; its null
 * content description gives accessibility services nothing to read.
 */
package melvetix.android.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun FilterChipChevronIcon() {
  Image(
    painter = painterResource(R.drawable.ic_chevron_right),
    contentDescription = null,
    modifier = Modifier.size(16.dp),
  )
}
