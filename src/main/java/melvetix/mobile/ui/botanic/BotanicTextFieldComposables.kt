/*
 * Supplies a reusable composable icon for text fields that draws a close drawable from generated
 * resources.
 */
package melvetix.mobile.ui.botanic

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable

import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.ic_close_black_24dp

import org.jetbrains.compose.resources.painterResource

internal object BotanicTextFieldComposables {
  /**
   * The tint reads LocalContentColor when the lambda runs, so the icon takes the content color of
   * whichever field hosts it.
   */
  val clearTextFieldIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(resource = Res.drawable.ic_close_black_24dp), contentDescription
        = "clear text field", tint = LocalContentColor.current)
  }
}
