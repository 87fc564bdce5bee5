/*
 * Builds a DeliveryListViewModel by resolving nine collaborators from the caller's scope and
 * passing them to its constructor in the order they are fetched. Some of them are built on demand.
 * The store comes through DeliveryListStore__Factory, and the analytics context comes through a
 * factory that moves up to the nearest FragmentSingleton scope. The view model itself reports no
 * scope annotation, so it belongs to whatever scope requests it.
 */
package melvetix.android.delivery;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.database.UserDeliveryAddressDataSource;
import melvetix.android.nav.Navigator;
import melvetix.mobile.compliance.ComplianceService;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryListViewModel__Factory implements Factory<DeliveryListViewModel> {
  @Override public DeliveryListViewModel createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    // DeliveryListStore__Factory answers this lookup with a store from the no-argument
    // constructor, bound to no scope of its own.
    @SuppressWarnings("unchecked")
    melvetix.android.delivery.DeliveryListStore store = (melvetix.android.delivery.DeliveryListStore)
        targetScope.getInstance(melvetix.android.delivery.DeliveryListStore.class);
    @SuppressWarnings("unchecked")
    MelvetixApiClient apiClient =
        (MelvetixApiClient)
        targetScope.getInstance(MelvetixApiClient.class);
    @SuppressWarnings("unchecked")
    LocationService locationService =
        (LocationService)
        targetScope.getInstance(LocationService.class);
    @SuppressWarnings("unchecked")
    UserDeliveryAddressDataSource userDeliveryAddressDataSource =
        (UserDeliveryAddressDataSource)
        targetScope.getInstance(UserDeliveryAddressDataSource.class);
    @SuppressWarnings("unchecked")
    ResourceProvider resourceProvider =
        (ResourceProvider)
        targetScope.getInstance(ResourceProvider.class);
    @SuppressWarnings("unchecked")
    LocaleProvider localeProvider =
        (LocaleProvider)
        targetScope.getInstance(LocaleProvider.class);
    // This lookup starts in the caller's scope, but its factory redirects it to the nearest
    // FragmentSingleton ancestor. The whole view model creation therefore fails if the caller's
    // scope has no such ancestor.
    @SuppressWarnings("unchecked")
    melvetix.android.delivery.DeliveryListAnalyticsContext analyticsContext =
        (melvetix.android.delivery.DeliveryListAnalyticsContext)
        targetScope.getInstance(melvetix.android.delivery.DeliveryListAnalyticsContext.class);
    @SuppressWarnings("unchecked")
    Navigator navigator = (Navigator) targetScope
        .getInstance(Navigator.class);
    @SuppressWarnings("unchecked")
    ComplianceService complianceService =
        (ComplianceService)
        targetScope.getInstance(ComplianceService.class);
    // All nine arguments have distinct types, so an order that did not match the constructor would
    // fail to compile rather than mix up dependencies.
    return new DeliveryListViewModel(store, apiClient, locationService, userDeliveryAddressDataSource, resourceProvider, localeProvider, analyticsContext, navigator, complianceService);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
