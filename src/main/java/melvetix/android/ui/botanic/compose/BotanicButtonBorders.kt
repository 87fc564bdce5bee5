/*
 * Supplies the border stroke for each Botanic button variant: none for primary, and a 2 dp outline
 * for the two secondary styles.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

internal object BotanicButtonBorders {
    /**
     * Returning null lets primary buttons draw without any outline.
     */
    fun primary(): BorderStroke? = null

    fun secondary(): BorderStroke {
        return BorderStroke(2.dp, Botanic.Color.secondaryButtonBorder)
    }

    fun legacySecondary(): BorderStroke {
        return BorderStroke(2.dp, Botanic.Color.lightGrey)
    }
}
