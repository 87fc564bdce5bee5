/*
 * Builds Material ButtonColors for each Botanic button variant from the Botanic palette. The
 * functions are composable because ButtonDefaults.buttonColors must be called during composition.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object BotanicButtonColors {
    /**
     * Callers may replace only the enabled background. When disabled, the button shows deepGreen60
     * behind the same text color.
     */
    @Composable
    fun primary(
        backgroundColor: Color = Botanic.Color.primaryButtonBackground,
    ) = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = Botanic.Color.primaryButtonTextColor,
        disabledBackgroundColor = Botanic.Color.deepGreen60,
        disabledContentColor = Botanic.Color.primaryButtonTextColor,
    )

    /**
     * No disabled background is given, so the Material default applies while the text color stays
     * unchanged.
     */
    @Composable
    fun secondary() = ButtonDefaults.buttonColors(
        backgroundColor = Botanic.Color.secondaryButtonBackground,
        contentColor = Botanic.Color.secondaryButtonTextColor,
        disabledContentColor = Botanic.Color.secondaryButtonTextColor,
    )

    /**
     * Uses the secondary background with green text, keeping green when disabled.
     */
    @Composable
    fun legacySecondary() = ButtonDefaults.buttonColors(
        backgroundColor = Botanic.Color.secondaryButtonBackground,
        contentColor = Botanic.Color.green,
        disabledContentColor = Botanic.Color.green,
    )
}
