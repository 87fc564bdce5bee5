/*
 * Holds one composable lambda for a button row in the dispensary detail header: an egress icon
 * followed by a semibold label read from string resources, stored as a value on an object rather
 * than written inline.
 */
package melvetix.android.dispensary.uicomponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * Its only member is a read-only val, so every reader gets the same lambda instance.
 */
internal object `ComposableSingletons$DispensaryDetailHeaderViewKt` {
    // Content of the Uber Eats egress button: egress icon followed by the button label
    internal val `lambda$639599781`: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_egress), contentDescription = "")
        BotanicText(text = R.string.uber_eats_egress_button.let { stringResource(it) }, fontWeight = FontWeight.W600)
    }
}
