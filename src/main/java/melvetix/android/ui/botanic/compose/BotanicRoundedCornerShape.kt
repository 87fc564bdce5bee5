package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Shared shape so components round their corners by Botanic.cornerRadius.
 */
val BotanicRoundedCornerShape = RoundedCornerShape(Botanic.cornerRadius)

// The same shape under the name most callers use; its own getter name keeps the two apart on the JVM.
@get:JvmName("getBotanicRoundedCornerShapeAlias")
val botanicRoundedCornerShape = BotanicRoundedCornerShape
