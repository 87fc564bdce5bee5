package melvetix.mobile.ui.navigation

/**
 * Destinations a shared screen can ask its NavigationController for.
 */
sealed class NavigationRoute {
    data class WebUrl(val url: String) : NavigationRoute()
}
