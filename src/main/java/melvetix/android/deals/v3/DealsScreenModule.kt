/*
 * A Toothpick module that the deals fragment installs into its own scope. It binds
 * DealsScreenViewModel to a provider that takes eleven collaborators from that scope and builds
 * DealsScreenViewModelImpl. It also routes requests for AnalyticsContext to
 * DealsScreenAnalyticsContext.
 */
package melvetix.android.deals.v3

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.deals.v3.state.DealsScreenStore
import melvetix.android.nav.Navigator
import melvetix.android.ui.deals.card.DealViewModelFactory
import melvetix.android.user.state.UserStore
import toothpick.Scope
import toothpick.config.Module

class DealsScreenModule(scope: Scope) : Module() {

    init {
        // The lookups run inside the provider, so they resolve when a DealsScreenViewModel is
        // requested, not when the module is built. Each type must be bound in this scope or one of
        // its parents.
        bind(DealsScreenViewModel::class.java).toProviderInstance {
            val store = scope.getInstance(DealsScreenStore::class.java)
            val userStore = scope.getInstance(UserStore::class.java)
            val locationService = scope.getInstance(LocationService::class.java)
            val dealsApi = scope.getInstance(DealsApiClient::class.java)
            val userApi = scope.getInstance(UserApiClient::class.java)
            val resourceProvider = scope.getInstance(ResourceProvider::class.java)
            val navigator = scope.getInstance(Navigator::class.java)
            val analytics = scope.getInstance(DealsScreenAnalyticsContext::class.java)
            val authService = scope.getInstance(MelvetixAuthService::class.java)
            val dealViewModelFactory = scope.getInstance(DealViewModelFactory::class.java)
            val permissionManager = scope.getInstance(PermissionManager::class.java)
            // Arguments are positional, and authService comes before navigator and analytics,
            // unlike the lookup order above; keep this list matched to the constructor.
            DealsScreenViewModelImpl(
                store,
                userStore,
                locationService,
                dealsApi,
                userApi,
                resourceProvider,
                authService,
                navigator,
                analytics,
                dealViewModelFactory,
                permissionManager,
            )
        }

        // Anything in this scope that injects AnalyticsContext gets the deals-specific type.
        bind(AnalyticsContext::class.java)
            .to(DealsScreenAnalyticsContext::class.java)
    }
}
