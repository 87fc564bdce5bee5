/*
 * Builds an AddToCartService for Toothpick by pulling its four dependencies from a scope and
 * passing them to the constructor. Every lookup goes through the scope chosen by getTargetScope,
 * so the service is wired with objects from the nearest activity-level scope rather than from
 * whichever child scope made the request.
 */
package melvetix.android.ordering;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.network.clients.WebApiClient;
import melvetix.android.database.UserDeliveryAddressDataSource;
import melvetix.android.nav.Navigator;

import toothpick.Factory;
import toothpick.Scope;

public final class AddToCartService__Factory implements Factory<AddToCartService> {

  @Override
  public AddToCartService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    UserDeliveryAddressDataSource userDeliveryAddressDataSource = targetScope.getInstance(UserDeliveryAddressDataSource.class);
    WebApiClient webApiClient = targetScope.getInstance(WebApiClient.class);
    AddToCartService addToCartService = new AddToCartService(localeProvider, navigator, userDeliveryAddressDataSource, webApiClient);
    return addToCartService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the nearest parent tied to ActivitySingleton.
    return scope.getParentScope(ActivitySingleton.class);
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
