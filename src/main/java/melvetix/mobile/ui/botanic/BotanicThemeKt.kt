/*
 * Builds the Botanic Material theme by wrapping content in MaterialTheme with a customized color
 * scheme and typography. Both are made by copying the values already provided by the enclosing
 * MaterialTheme, so only the listed fields change. Typography moves every text style to the
 * bundled PublicSans family, and colors come from BotanicColors through systemThemed.
 */
@file:JvmName("BotanicThemeKt")

package melvetix.mobile.ui.botanic

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

import melvetix.mobile.ui.systemThemed
import melvetix.mobile.ui.generated.resources.PublicSans
import melvetix.mobile.ui.generated.resources.Res

import org.jetbrains.compose.resources.Font

@Composable
internal fun BotanicTheme(content: @Composable () -> Unit) {
    // The scheme and typography arguments are evaluated before this MaterialTheme takes effect, so
    // their builders read the outer theme's values, or Material defaults when there is none.
    MaterialTheme(
        colorScheme = getBotanicColorScheme(),
        typography = getBotanicTypography(),
        content = content,
    )
}

@Composable
internal fun getBotanicTypography(): Typography {
    // Loads the PublicSans font from generated resources; all fifteen styles below use this single
    // family.
    val publicSans = FontFamily(Font(Res.font.PublicSans))

    val baseline = MaterialTheme.typography

    // Each style keeps its baseline size, weight and spacing; setting lineHeight to Unspecified
    // drops the baseline line height so it is left to the font instead.
    return baseline.copy(
        displayLarge = baseline.displayLarge.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        displayMedium = baseline.displayMedium.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        displaySmall = baseline.displaySmall.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        headlineLarge = baseline.headlineLarge.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        headlineMedium = baseline.headlineMedium.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        headlineSmall = baseline.headlineSmall.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        titleLarge = baseline.titleLarge.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        titleMedium = baseline.titleMedium.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        titleSmall = baseline.titleSmall.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        bodyLarge = baseline.bodyLarge.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        bodyMedium = baseline.bodyMedium.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        bodySmall = baseline.bodySmall.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        labelLarge = baseline.labelLarge.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        labelMedium = baseline.labelMedium.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
        labelSmall = baseline.labelSmall.copy(
            fontFamily = publicSans,
            lineHeight = TextUnit.Unspecified,
        ),
    )
}

/**
 * Passes the same light-scheme builder for both the light and dark arguments of systemThemed.
 */
@Composable
fun getBotanicColorScheme(): ColorScheme =
    systemThemed(
        light = { getBotanicLightColorScheme() },
        dark = { getBotanicLightColorScheme() },
    )

@Composable
fun getBotanicLightColorScheme(): ColorScheme {
    // Starts from the current scheme so fields not set here, such as onPrimary or tertiary, keep
    // their ambient values; errorContainer is the error red at 25 percent alpha.
    return MaterialTheme.colorScheme.copy(
        primary = BotanicColors.charcoal,
        secondary = BotanicColors.green,
        background = Color.White,
        surface = BotanicColors.melvetixWhite,
        error = BotanicColors.red,
        errorContainer = BotanicColors.red.copy(alpha = .25f),
    )
}
