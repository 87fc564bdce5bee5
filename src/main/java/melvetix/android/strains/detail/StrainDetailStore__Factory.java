/*
 * Creates each StrainDetailStore with its no-argument constructor and never reads the scope
 * argument. Both annotation flags return false, so this factory requests no scope-bound sharing of
 * the store.
 */
package melvetix.android.strains.detail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainDetailStore__Factory implements Factory<StrainDetailStore> {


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
  public StrainDetailStore createInstance(Scope scope) {
    StrainDetailStore strainDetailStore = (StrainDetailStore) new StrainDetailStore();
    return strainDetailStore;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
