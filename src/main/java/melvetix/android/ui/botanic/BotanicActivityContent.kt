package melvetix.android.ui.botanic

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import melvetix.android.ui.botanic.compose.BotanicTheme

/** Sets the activity's content to [content] inside the Botanic theme. */
fun ComponentActivity.setBotanicContent(content: @Composable () -> Unit) = setContent {
    BotanicTheme(content)
}
