/*
 * Toothpick factory that builds a MenuItemViewModelFactory from a ResourceProvider, a
 * FeatureFlagClient and a CartViewModel, all looked up in the requesting scope.
 */
package melvetix.android.menu;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.ordering.CartViewModel;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.menu.MenuItemViewModelFactory */
public final class MenuItemViewModelFactory__Factory implements Factory<MenuItemViewModelFactory> {
  
  @Override
  public MenuItemViewModelFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider = (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    FeatureFlagClient featureFlagClient = (FeatureFlagClient) targetScope.getInstance(FeatureFlagClient.class);
    // The CartViewModel is whatever this scope resolves; whether menu objects share one cart
    // depends on how that type is bound, not on this factory.
    CartViewModel cartViewModel = (CartViewModel) targetScope.getInstance(CartViewModel.class);
    return new MenuItemViewModelFactory(
       resourceProvider, featureFlagClient, cartViewModel 
    );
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
