/*
 * Supplies Material 3 ButtonColors for primary and secondary buttons, built during composition by
 * ButtonDefaults.buttonColors from colors picked through systemThemed.
 */
package melvetix.mobile.ui.botanic.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import melvetix.mobile.ui.botanic.BotanicColors
import melvetix.mobile.ui.systemThemed

object BotanicButtonColors {
    /**
     * Each slot gives systemThemed the same color in both lambdas, so the result does not change
     * with systemThemed's choice; disabled buttons show white content on deepGreen60.
     */
    @Composable
    fun primary(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = systemThemed({ BotanicColors.green }, { BotanicColors.green }),
        contentColor = systemThemed({ Color.White }, { Color.White }),
        disabledContainerColor = systemThemed({ BotanicColors.deepGreen60 }, { BotanicColors.deepGreen60 }),
        disabledContentColor = systemThemed({ Color.White }, { Color.White }),
    )

    /**
     * No disabledContainerColor is passed, so a disabled secondary button uses the ButtonDefaults
     * value for that slot.
     */
    @Composable
    fun secondary(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = systemThemed({ Color.White }, { Color.White }),
        contentColor = systemThemed({ BotanicColors.charcoal }, { BotanicColors.charcoal }),
        disabledContentColor = systemThemed({ BotanicColors.charcoal }, { BotanicColors.charcoal }),
    )
}
