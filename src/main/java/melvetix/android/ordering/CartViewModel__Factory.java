/*
 * Builds a CartViewModel for Toothpick from a CartStore, a BagApiClient, a ResourceProvider and a
 * LocaleProvider. Each is looked up in the root scope returned by getTargetScope, and
 * hasScopeAnnotation returning true marks the class as bound to a scope, so the view model is
 * resolved at the top of the scope tree rather than inside an activity or fragment scope.
 */
package melvetix.android.ordering;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.network.clients.BagApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class CartViewModel__Factory implements Factory<CartViewModel> {

  @Override
  public CartViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CartStore cartStore = targetScope.getInstance(CartStore.class);
    BagApiClient bagApiClient = targetScope.getInstance(BagApiClient.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    CartViewModel cartViewModel = new CartViewModel(cartStore, bagApiClient, resourceProvider, localeProvider);
    return cartViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
