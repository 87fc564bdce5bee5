/*
 * Builds a HubFilterPresenter for Toothpick from a StrainHubStore and a ResourceProvider, both
 * fetched from the same target scope.
 */
package melvetix.android.strains.hub.filter;

import melvetix.android.core.ResourceProvider;
import melvetix.android.strains.hub.state.StrainHubStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HubFilterPresenter__Factory implements Factory<HubFilterPresenter> {
  @Override
  public HubFilterPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store is looked up rather than created, so presenters built from one scope receive
    // whatever StrainHubStore that scope binds, possibly a shared instance.
    StrainHubStore strainHubStrainStore = (StrainHubStore) targetScope.getInstance(StrainHubStore.class);
    ResourceProvider resourceProvider = (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    // Constructor order is store first, then resources.
    return new HubFilterPresenter(strainHubStrainStore,resourceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
