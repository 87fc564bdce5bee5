/*
 * Invokes only the dark or light lambda, chosen by the system dark-theme setting, and returns its
 * value.
 */
package melvetix.mobile.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

@Composable
fun <T> systemThemed(dark: @Composable () -> T, light: @Composable () -> T): T {
    val isDarkTheme = isSystemInDarkTheme()
    return if (isDarkTheme) dark() else light()
}
