package melvetix.android.nav

import melvetix.mobile.ui.navigation.NavigationController
import melvetix.mobile.ui.navigation.NavigationRoute

interface Navigator : NavigationController {
    /**
     * Overload for app requests, alongside the NavigationRoute one from NavigationController.
     */
    fun navigateTo(request: NavigationRequest)

    override fun navigateTo(route: NavigationRoute)
}
