package melvetix.android.ui.botanic.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import melvetix.android.ui.botanic.R
import melvetix.android.ui.botanic.compose.Botanic.Color

/**
 * The description lets accessibility services announce the clear action, since the icon has no
 * visible label.
 */
val clearTextFieldIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_black_24dp),
        contentDescription = "clear text field",
        tint = Color.charcoal
    )
}

val clearTextFieldIconAlt = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_black_24dp),
        contentDescription = "clear text field",
        tint = Color.charcoal
    )
}
