/*
 * Treats an ad as purchased only when its campaign id is positive.
 */
@file:JvmName("MarqueeAdKt")

package melvetix.mobile.models

val MarqueeAd.isPurchased: Boolean get() {
    return merchandisingCampaignId != null && merchandisingCampaignId > 0
}
