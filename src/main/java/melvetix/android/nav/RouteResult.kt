package melvetix.android.nav

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * Result of resolving a [NavigationRequest] — describes where to navigate.
 * Pure data, no side effects.
 */
sealed class RouteResult {
    /**
     * Navigate via NavController to a local fragment destination.
     * @param id The navigation graph ID
     * @param args Bundle arguments for the destination
     * @param navOptions Navigation options (backstack behavior)
     * @param clearBackStack Whether to clear the back stack before navigating
     */
    data class FragmentDestination(
        val id: Int,
        val args: Bundle? = null,
        val navOptions: NavOptions? = null,
        val clearBackStack: Boolean = false,
    ) : RouteResult()

    /**
     * Launch an Activity with the given Intent.
     * @param intent The fully-configured Intent ready to launch
     */
    data class ActivityIntent(
        val intent: Intent,
    ) : RouteResult()
}
