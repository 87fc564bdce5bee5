/*
 * Initializes the Google Mobile Ads SDK with the application at startup, marked to run
 * asynchronously.
 */
package com.melvetix.android.startup

import android.app.Application
import com.google.android.gms.ads.MobileAds
import melvetix.android.core.startup.StartupItem

class AdsStartupItem : StartupItem {
    override fun startup(application: Application) {
        MobileAds.initialize(application)
    }

    override val runAsync = true
}
