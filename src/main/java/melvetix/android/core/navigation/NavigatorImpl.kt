/*
 * Carries out navigation for one FragmentActivity by passing each request to the router. The
 * result either navigates the provider's NavController to a fragment destination or launches the
 * result's Intent. Fragment navigation is skipped when no provider was given. A failed launch is
 * logged and shown to the user rather than thrown.
 */
package melvetix.android.core.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import melvetix.android.core.ext.canNotHandleIntent
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.NavigationRouter
import melvetix.android.nav.Navigator
import melvetix.android.nav.NoBrowserErrorDialog
import melvetix.android.nav.RouteResult
import melvetix.mobile.logging.Logger
import melvetix.mobile.ui.navigation.NavigationRoute

class NavigatorImpl(
    private val activity: FragmentActivity,
    private val router: NavigationRouter,
    private val navControllerProvider: NavControllerProvider?,
) : Navigator {

    private val logger: Logger = Logger.withContext("NavigatorImpl")

    override fun navigateTo(route: NavigationRoute) {
        when (route) {
            is NavigationRoute.WebUrl -> navigateTo(NavigationRequest.Webpage(route.url))
        }
    }

    override fun navigateTo(request: NavigationRequest) {
        when (val result = router.resolve(request)) {
            is RouteResult.FragmentDestination -> handleFragmentDestination(result)
            is RouteResult.ActivityIntent -> handleActivityIntent(result)
        }
    }

    override fun buildNavigationIntent(key: String): Intent = navigationIntent(activity, key)

    private fun handleFragmentDestination(result: RouteResult.FragmentDestination) {
        val nav = navControllerProvider?.get() ?: return
        if (result.clearBackStack) {
            // Clearing the back stack by destination id before navigating drops any state saved
            // for that destination.
            nav.clearBackStack(result.id)
        }
        nav.navigate(result.id, result.args, result.navOptions)
        // The arguments are also written into the destination's back stack entry, where
        // getCurrentNavigationArgs can read them, only when the options both save state on pop-up
        // and restore it.
        result.args?.let { args ->
            val navOptions = result.navOptions
            if (navOptions != null && navOptions.shouldRestoreState() &&
                navOptions.shouldPopUpToSaveState()
            ) {
                nav.setNavigationArgs(result.id, args)
            }
        }
    }

    private fun handleActivityIntent(result: RouteResult.ActivityIntent) {
        startActivity(result.intent)
    }

    private fun startActivity(intent: Intent) {
        // An intent whose scheme contains "http", and for which canNotHandleIntent is true, is
        // first retried as a plain ACTION_VIEW intent with the same data and extras. If that
        // launch succeeds, the original intent is never started.
        if (activity.canNotHandleIntent(intent) && intent.data?.scheme.orEmpty().contains("http")) {
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                data = intent.data
                putExtras(intent)
            }
            try {
                activity.startActivity(viewIntent)
                return
            } catch (tr: Throwable) {
                // A failed retry is only logged, and the original intent is still tried below.
                logger.error(tr.message.orEmpty(), tr)
            }
        }
        try {
            activity.startActivity(intent)
        } catch (tr: Throwable) {
            logger.error(tr.message.orEmpty(), tr)
            // An ActivityNotFoundException for a web URI shows the no-browser dialog, and any
            // other failure shows a generic toast.
            if (tr is ActivityNotFoundException &&
                intent.data?.scheme.orEmpty().contains("http")
            ) {
                NoBrowserErrorDialog().show(activity.supportFragmentManager, null)
                return
            }
            Toast.makeText(activity, "Unable to handle navigation.", Toast.LENGTH_LONG).show()
        }
    }
}
