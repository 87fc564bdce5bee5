/*
 * Holds the fixed palette of named Compose colors that the other Botanic components refer to
 * instead of raw values.
 */
package melvetix.mobile.ui.botanic

import androidx.compose.ui.graphics.Color

object BotanicColors {
    val green = Color(0xff017c6b)
    val red = Color(0xffdc0045)
    val charcoal = Color(0xff333333)
    val grey = Color(0xff707070)
    val lightGrey = Color(0xffe7e7e7)
    val melvetixWhite = Color(0xfff6f6f6)
    val deepGreen60 = Color(0xff81a39c)
}
