/*
 * Builds a StrainPlaylistViewModel for the Toothpick dependency-injection library by pulling its
 * nine constructor dependencies from the given scope and passing them to the constructor. The
 * scope is used as received. Both annotation flags are false, so Toothpick does not tie the result
 * to a scope or keep it as a singleton.
 */
package melvetix.android.strains.hub;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.nav.Navigator;
import melvetix.android.strains.hub.state.StrainHubCommandFactory;
import melvetix.android.strains.hub.state.StrainHubStore;
import melvetix.android.ui.strain.ComposeStrainCardViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainPlaylistViewModel__Factory implements Factory<StrainPlaylistViewModel> {
  @Override
  @SuppressWarnings("CheckReturnValue")
  public StrainPlaylistViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Each dependency is resolved from the target scope, one lookup per constructor parameter, in
    // the same order as the constructor's parameters.
    StrainHubStore storeParam = scope.getInstance(StrainHubStore.class);
    StrainHubCommandFactory commandFactoryParam = scope.getInstance(StrainHubCommandFactory.class);
    StrainHubAnalyticsContext analyticsContextParam = scope.getInstance(StrainHubAnalyticsContext.class);
    LocaleProvider localeProviderParam = scope.getInstance(LocaleProvider.class);
    ResourceProvider resourceProviderParam = scope.getInstance(ResourceProvider.class);
    ComposeStrainCardViewModel.Factory composeStrainVmFactoryParam = scope.getInstance(ComposeStrainCardViewModel.Factory.class);
    LocationService locationServiceParam = scope.getInstance(LocationService.class);
    Navigator navigatorParam = scope.getInstance(Navigator.class);
    ViewModelCoroutineScope scopeParam = scope.getInstance(ViewModelCoroutineScope.class);
    // Arguments are passed positionally, so their order must match the constructor's parameter
    // list.
    return new StrainPlaylistViewModel(storeParam, commandFactoryParam, analyticsContextParam, localeProviderParam, resourceProviderParam, composeStrainVmFactoryParam, locationServiceParam, navigatorParam, scopeParam);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the incoming scope unchanged, so resolution starts wherever injection was requested.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means the built view model is not held as a singleton in any scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
