/*
 * Embeds an AdWrapperView in Compose and has it load the given ad unit.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.ads.core.ui.AdUnit
import melvetix.android.ads.core.ui.AdWrapperView

@Composable
fun BannerAd(modifier: Modifier, unit: AdUnit) {
    // The factory builds the view once, and update then calls loadAd with the current unit.
    AndroidView(
        factory = { context -> AdWrapperView(context) },
        modifier = modifier,
        update = { view -> view.loadAd(unit) },
    )
}
