package melvetix.android.strains.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

// List item showing the legal disclaimer text
internal val legalDisclaimer: @Composable LazyItemScope.() -> Unit = {
    BotanicText(
        text = stringResource(R.string.strain_ca_legal_disclaimer_text),
        color = Botanic.Color.charcoal,
        fontSize = Botanic.FontSize.Medium,
        fontWeight = FontWeight.W600
    )
}
