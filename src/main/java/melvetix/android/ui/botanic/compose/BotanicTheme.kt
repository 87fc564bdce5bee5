/*
 * Applies the Botanic palette by copying the current Material colors with primary set to green and
 * onSurface to charcoal. It also lets a ComposeView host content under that theme.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import melvetix.android.ui.botanic.compose.Botanic.Color

@Composable
fun BotanicTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = Color.green,
            onSurface = Color.charcoal
        ),
        content = content
    )
}

fun ComposeView.setBotanicContent(content: @Composable () -> Unit) = setContent {
    BotanicTheme(content)
}
