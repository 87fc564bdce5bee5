package melvetix.android.nav

import android.content.Intent
import melvetix.mobile.ui.navigation.NavigationController
import melvetix.mobile.ui.navigation.NavigationRoute

interface Navigator : NavigationController {
    /**
     * Overload for app requests, alongside the NavigationRoute one from NavigationController.
     */
    fun navigateTo(request: NavigationRequest)

    override fun navigateTo(route: NavigationRoute)

    /** The intent for a screen named by a string key ("login", "location-search"), for the oldest screens. */
    fun buildNavigationIntent(key: String): Intent
}
