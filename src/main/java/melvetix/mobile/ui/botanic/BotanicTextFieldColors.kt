/*
 * Builds the Material 3 outlined text field colors for the botanic UI by overriding four container
 * colors and the unfocused border color. Each of those five slots passes its color through
 * systemThemed with separate light and dark lambdas.
 */
package melvetix.mobile.ui.botanic

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import melvetix.mobile.ui.systemThemed

/**
 * @brief Outlined text field colors picked according to the system light/dark theme.
 */
object BotanicTextFieldColors {
    /**
     * Must be called during composition because OutlinedTextFieldDefaults.colors is composable.
     * Every parameter not passed here, such as text, cursor, label and focused border colors,
     * keeps the Material defaults. In each slot both lambdas give the same color, so the field
     * looks the same whichever branch systemThemed picks.
     */
    @Composable
    fun standard(): TextFieldColors =
        OutlinedTextFieldDefaults.colors(
            focusedContainerColor =
                systemThemed(
                    light = { BotanicColors.melvetixWhite },
                    dark = { BotanicColors.melvetixWhite },
                ),
            unfocusedContainerColor =
                systemThemed(
                    light = { BotanicColors.melvetixWhite },
                    dark = { BotanicColors.melvetixWhite },
                ),
            disabledContainerColor =
                systemThemed(
                    light = { BotanicColors.melvetixWhite },
                    dark = { BotanicColors.melvetixWhite },
                ),
            errorContainerColor =
                systemThemed(
                    light = { BotanicColors.melvetixWhite },
                    dark = { BotanicColors.melvetixWhite },
                ),
            unfocusedBorderColor =
                systemThemed(
                    light = { BotanicColors.lightGrey },
                    dark = { BotanicColors.lightGrey },
                ),
        )

}
