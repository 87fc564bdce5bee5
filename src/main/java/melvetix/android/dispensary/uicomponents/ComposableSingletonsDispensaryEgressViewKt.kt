/*
 * Holds one composable lambda for the order online button row: an egress icon followed by a
 * semibold label. The icon's null content description leaves it unannounced by accessibility
 * services, so the label carries the meaning.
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
internal object `ComposableSingletons$DispensaryEgressViewKt` {
    // Content of the order online button: egress icon followed by the button label
    internal val `lambda$-1911693373`: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_egress), contentDescription = null)
        BotanicText(text = R.string.order_online.let { stringResource(it) }, fontWeight = FontWeight.W600)
    }
}
