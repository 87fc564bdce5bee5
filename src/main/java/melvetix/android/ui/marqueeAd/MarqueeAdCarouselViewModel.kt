package melvetix.android.ui.marqueeAd

import android.net.Uri
import melvetix.android.core.isAMelvetixWebURL
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.mobile.models.MarqueeAd

class MarqueeAdCarouselViewModel(
  val ads: List<MarqueeAdViewModel>,
  private val navigator: Navigator,
) {
  fun selectMarqueeAd(ad: MarqueeAd) {
    val parsedUri = Uri.parse(ad.destinationUrl)

    // Melvetix web URLs open as in-app content links; any other destination opens as a webpage.
    if (parsedUri.isAMelvetixWebURL()) {
      navigator.navigateTo(NavigationRequest.InternalContentLink(parsedUri))
    } else {
      navigator.navigateTo(NavigationRequest.Webpage(parsedUri.toString()))
    }
  }
}
