/*
 * Selects the enabled or disabled content or container color of ButtonColors from one flag.
 */
package melvetix.mobile.ui

import androidx.compose.material3.ButtonColors

fun ButtonColors.contentColor(enabled: Boolean) = if (enabled) contentColor else disabledContentColor

fun ButtonColors.containerColor(enabled: Boolean) = if (enabled) containerColor else disabledContainerColor
