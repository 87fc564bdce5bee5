package melvetix.mobile.ui.navigation

/**
 * Interface for screens to handle in-app navigation
 */
interface NavigationController {
    /**
     * Screens depend on this interface rather than on a concrete navigator.
     */
    fun navigateTo(route: NavigationRoute)
}
