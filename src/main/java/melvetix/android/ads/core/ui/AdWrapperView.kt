/*
 * Hosts a single Ad Manager banner inside a FrameLayout. It swaps the banner when a different ad
 * unit is requested and does nothing when the same unit is requested again.
 */
package melvetix.android.ads.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import toothpick.Toothpick

class AdWrapperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr) {
    private var loadedAd: AdUnit? = null

    init {
        Toothpick.inject(this, Toothpick.openScope(context))
    }

    fun loadAd(adUnit: AdUnit) {
        // Calls with the unit already loaded return early, so no second request is made.
        if (loadedAd == adUnit) return
        loadedAd = adUnit

        // Removes the previous banner first, so the layout only ever holds one child.
        removeAllViews()

        val adView = AdManagerAdView(context)
        addView(adView)
        adView.setAdSizes(AdSize.BANNER)
        adView.adUnitId = adUnit.buildAdUnitId()

        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
