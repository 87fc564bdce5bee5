/*
 * Creates a StrainHubStore with its no-argument constructor. Unlike the other factories here, it
 * reports a scope annotation and targets the parent scope bound to FragmentSingleton, so the store
 * belongs to that fragment-level scope rather than to the requesting scope.
 */
package melvetix.android.strains.hub.state;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainHubStore__Factory implements Factory<StrainHubStore> {


  @Override

  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StrainHubStore createInstance(Scope scope) {
    StrainHubStore strainHubStore = (StrainHubStore) new StrainHubStore();
    return strainHubStore;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(melvetix.android.core.FragmentSingleton.class);
  }
}
