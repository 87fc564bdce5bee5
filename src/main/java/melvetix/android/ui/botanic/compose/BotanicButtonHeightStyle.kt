/*
 * Maps each button height style to its fixed Dp height, read through value.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class BotanicButtonHeightStyle(
    val value: Dp,
) {
    Tall(48.dp),
    Short(36.dp)
}
