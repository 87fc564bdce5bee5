/*
 * Supplies button border strokes, with no border for the primary style and a 2 dp charcoal outline
 * for the secondary style.
 */
package melvetix.mobile.ui.botanic.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import melvetix.mobile.ui.botanic.BotanicColors
import melvetix.mobile.ui.systemThemed

object BotanicButtonBorders {

    /**
     * Returns null instead of a stroke, so primary buttons get no outline.
     */
    fun primary(): BorderStroke? = null

    @Composable
    fun secondary(): BorderStroke =
        BorderStroke(2.dp, systemThemed({ BotanicColors.charcoal }, { BotanicColors.charcoal }))
}
