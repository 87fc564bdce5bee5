/*
 * Exposes a fixed corner radius and the ambient Material color scheme as shared theme values.
 */
package melvetix.mobile.ui.botanic

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object BotanicTheme {
    val cornerRadius = 4.dp

    val colorScheme @Composable get() = MaterialTheme.colorScheme
}
