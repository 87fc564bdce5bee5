/*
 * Supplies StrainStore instances bound to the scope annotated StrainSingleton rather than to the
 * requesting scope.
 */
package melvetix.android.strains.store;

import melvetix.android.strains.detail.v1.StrainSingleton;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for creating instances of StrainStore, scoped to @StrainSingleton */
public final class StrainStore__Factory implements Factory<StrainStore> {

  /**
   * The scope argument is ignored because the store takes no dependencies.
   */
  @Override
  public StrainStore createInstance(Scope scope) {
    return new StrainStore();
  }

  /**
   * Returning true, together with getTargetScope returning the StrainSingleton parent, tells
   * Toothpick which scope the instance belongs to.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(StrainSingleton.class);
  }
}
