/*
 * Builds a Toothpick module that binds the product detail view model, the analytics context and
 * the page store in the given scope. The store is created up front from the slug. The view model
 * provider resolves that store and its other dependencies from the same scope only when the view
 * model is first requested. The view model and the analytics context are scope singletons, so
 * every injection within one scope gets the same instance of each.
 */
package melvetix.android.product.detail

import javax.inject.Provider
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.nav.Navigator
import melvetix.android.ordering.AddToCartService
import melvetix.android.product.detail.state.ProductDetailPageStore
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.user.UserViewModel
import melvetix.mobile.data.product.ConsumerApiProductDetailPageDataSource
import melvetix.mobile.networking.clients.MelvetixApiClient
import toothpick.Scope
import toothpick.config.Module

internal class ProductDetailPageModule(slug: String, scope: Scope) : Module() {
    init {
        // With providesSingletonInScope, the provider's get runs at most once for this scope, and
        // its result is reused for every later request.
        bind(ProductDetailPageViewModel::class.java)
            .toProviderInstance(ProductDetailPageViewModelProvider(scope))
            .providesSingletonInScope()

        // Requests for AnalyticsContext in this scope resolve to a single
        // ProductDetailAnalyticsContext instance.
        bind(AnalyticsContext::class.java)
            .to(ProductDetailAnalyticsContext::class.java)
            .singletonInScope()

        // The same store object, created when the module is constructed, is returned for every
        // request in this scope.
        bind(ProductDetailPageStore::class.java).toInstance(
            ProductDetailPageStore(slug)
        )
    }

    class ProductDetailPageViewModelProvider(val scope: Scope) : Provider<ProductDetailPageViewModel> {
        override fun get(): ProductDetailPageViewModel {
            // Only the data source is created here, as a new object wrapping the scope's
            // MelvetixApiClient. Every other argument is fetched through scope.getInstance, so
            // each one has to be resolvable from this scope.
            return ProductDetailPageViewModel(
                scope.getInstance(ProductDetailPageStore::class.java),
                ConsumerApiProductDetailPageDataSource(
                    scope.getInstance(MelvetixApiClient::class.java)
                ),
                scope.getInstance(ViewModelCoroutineScope::class.java),
                scope.getInstance(LocationService::class.java),
                scope.getInstance(StrainDetailViewModel::class.java),
                scope.getInstance(Navigator::class.java),
                scope.getInstance(UserViewModel::class.java),
                scope.getInstance(AuthHelper::class.java),
                scope.getInstance(ResourceProvider::class.java),
                scope.getInstance(LocaleProvider::class.java),
                scope.getInstance(AddToCartService::class.java)
            )
        }
    }
}
