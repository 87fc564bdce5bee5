package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty default slot content
val topAppBarSlotOne: @Composable (RowScope.() -> Unit) = {
}

// Empty default slot content
val topAppBarSlotTwo: @Composable (RowScope.() -> Unit) = {
}
