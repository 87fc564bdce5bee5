/*
 * Builds each StrainExploreStore with its no-argument constructor. createInstance never reads its
 * scope argument, and with both annotation flags false this factory asks for no scope-bound
 * sharing of the store.
 */
package melvetix.android.strains.explore.grox;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainExploreStore__Factory implements Factory<StrainExploreStore> {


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
  public StrainExploreStore createInstance(Scope scope) {
    StrainExploreStore strainExploreStore = (StrainExploreStore) new StrainExploreStore();
    return strainExploreStore;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
