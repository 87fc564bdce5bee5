/*
 * Toothpick factory for DealViewModelFactory. It pulls six dependencies from the scope it is given
 * and passes them to the constructor in its parameter order. Because the class has no scope
 * annotation, getTargetScope returns the scope it receives unchanged.
 */
package melvetix.android.ui.deals.card;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.ui.v2.WebAuthenticator;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.user.UserViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class DealViewModelFactory__Factory implements Factory<DealViewModelFactory> {

  public DealViewModelFactory__Factory() {
  }

  @Override
  public DealViewModelFactory createInstance(Scope scope) {
    // Here the target scope is the scope passed in, so each getInstance call below looks up that
    // scope's bindings.
    Scope parentScope = getTargetScope(scope);
    LocationService argLocationService = parentScope.getInstance(LocationService.class);
    LocaleProvider argLocaleProvider = parentScope.getInstance(LocaleProvider.class);
    ResourceProvider argResourceProvider = parentScope.getInstance(ResourceProvider.class);
    UserViewModel argUserViewModel = parentScope.getInstance(UserViewModel.class);
    MelvetixAuthService argAuthService = parentScope.getInstance(MelvetixAuthService.class);
    WebAuthenticator argWebAuthenticator = parentScope.getInstance(WebAuthenticator.class);

    // The arguments must stay in the constructor's parameter order. Adding a dependency means
    // adding a getInstance call above and a matching argument here.
    return new DealViewModelFactory(argLocationService, argLocaleProvider, argResourceProvider, argUserViewModel, argAuthService, argWebAuthenticator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False, together with returning the given scope, means the instance is not tied to a
    // particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
