package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Shared shape so components round their corners by Botanic.cornerRadius.
 */
val BotanicRoundedCornerShape = RoundedCornerShape(Botanic.cornerRadius)

val botanicRoundedCornerShape = BotanicRoundedCornerShape
