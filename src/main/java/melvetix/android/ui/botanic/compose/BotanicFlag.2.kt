package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import melvetix.android.ui.botanic.R
import melvetix.android.ui.botanic.compose.Botanic.Color

/**
 * Held as a composable lambda so it can be passed straight into a slot. The null
 * contentDescription marks it as decorative.
 */
val melvetixPickIcon = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_melvetix_pick),
        contentDescription = null
    )
}

val checkCircleOutlineIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_circle_outline),
        contentDescription = null,
        tint = Color.green
    )
}
