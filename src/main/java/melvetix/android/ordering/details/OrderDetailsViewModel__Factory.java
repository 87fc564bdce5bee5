/*
 * Builds an OrderDetailsViewModel for Toothpick from five dependencies: an OrderDetailsStore, a
 * ReservationsApiClient, a ResourceProvider, a LocaleProvider and a Navigator. Unlike the embedded
 * web view model, it has no scope annotation, so getTargetScope returns the requesting scope and
 * every lookup runs there.
 */
package melvetix.android.ordering.details;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.network.clients.ReservationsApiClient;
import melvetix.android.nav.Navigator;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderDetailsViewModel__Factory implements Factory<OrderDetailsViewModel> {

  @Override
  public OrderDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All five lookups use targetScope, which is the requesting scope, so whatever scope asks for
    // this view model must be able to resolve each of them, the Navigator included.
    OrderDetailsStore orderDetailsStore = targetScope.getInstance(OrderDetailsStore.class);
    ReservationsApiClient reservationsApiClient = targetScope.getInstance(ReservationsApiClient.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    OrderDetailsViewModel orderDetailsViewModel = new OrderDetailsViewModel(orderDetailsStore, reservationsApiClient, resourceProvider, localeProvider, navigator);
    return orderDetailsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
