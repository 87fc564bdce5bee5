/*
 * Builds a StrainExploreViewModel from five values taken from the caller's scope: the explore
 * store, the explore command factory, a LocaleProvider, a LocationService and a Navigator.
 * StrainExploreFragment takes LocaleProvider lazily, but this view model receives the resolved
 * instance at construction.
 */
package melvetix.android.strains.explore.viewModel;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainExploreViewModel__Factory implements Factory<StrainExploreViewModel> {


  @Override

  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StrainExploreViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are positional, so a reordered or extended StrainExploreViewModel constructor
    // needs the same change here. Each getInstance call runs before construction, in the listed
    // order.
    StrainExploreViewModel strainExploreViewModel = (StrainExploreViewModel) new StrainExploreViewModel(
        (melvetix.android.strains.explore.grox.StrainExploreStore) targetScope.getInstance(melvetix.android.strains.explore.grox.StrainExploreStore.class),
        (melvetix.android.strains.explore.grox.StrainExploreCommandFactory) targetScope.getInstance(melvetix.android.strains.explore.grox.StrainExploreCommandFactory.class),
        (melvetix.android.core.locale.LocaleProvider) targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class),
        (melvetix.android.core.location.v2.LocationService) targetScope.getInstance(melvetix.android.core.location.v2.LocationService.class),
        (melvetix.android.nav.Navigator) targetScope.getInstance(melvetix.android.nav.Navigator.class)
    );
    return strainExploreViewModel;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
