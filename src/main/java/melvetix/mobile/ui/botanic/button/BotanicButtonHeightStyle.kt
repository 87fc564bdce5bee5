/*
 * Button height options, each holding a fixed height in dp.
 */
package melvetix.mobile.ui.botanic.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class BotanicButtonHeightStyle(val value: Dp) {
    Tall(48.dp),
    Short(36.dp)
}
