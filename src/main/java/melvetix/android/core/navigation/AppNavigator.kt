package melvetix.android.core.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.location.PlaceSearchActivity
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.NavigationRouter
import melvetix.android.nav.Navigator
import melvetix.android.nav.RouteResult
import melvetix.android.onboarding.OnboardingActivity
import melvetix.mobile.ui.navigation.NavigationRoute

/**
 * The string keys of the oldest screens' navigation: "login" opens the screen with the sign-in and create-account
 * buttons (the current app signs in from an activity, through its web authenticator), "location-search" the place
 * search.
 */
internal fun navigationIntent(context: Context, key: String): Intent = when (key) {
    "login" -> Intent(context, OnboardingActivity::class.java)
    "location-search" -> Intent(context, PlaceSearchActivity::class.java)
    else -> throw IllegalArgumentException("No screen for navigation key $key")
}

/**
 * The application's navigator (MelvetixApplication.getNavigator()), for the oldest code that reaches navigation
 * statically, outside an activity: activity routes start in a new task; fragment routes need an activity's
 * navigation controller and are left, as NavigatorImpl leaves them without one.
 */
class AppNavigator(
    private val context: Context,
    private val router: NavigationRouter,
) : Navigator {

    override fun navigateTo(request: NavigationRequest) {
        val result = router.resolve(request)
        if (result is RouteResult.ActivityIntent) {
            context.startActivity(result.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun navigateTo(route: NavigationRoute) {
        when (route) {
            is NavigationRoute.WebUrl -> navigateTo(NavigationRequest.Webpage(route.url))
        }
    }

    override fun buildNavigationIntent(key: String): Intent = navigationIntent(context, key)
}
