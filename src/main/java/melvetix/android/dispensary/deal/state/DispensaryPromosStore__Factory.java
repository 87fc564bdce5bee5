/*
 * Builds DispensaryPromosStore for Toothpick with its no-argument constructor, so no other lookups
 * are needed. Both scope flags are false, so every request that reaches this factory creates a new
 * store in the requesting scope.
 */
package melvetix.android.dispensary.deal.state;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.deal.state.DispensaryPromosStore. */
public final class DispensaryPromosStore__Factory implements Factory<DispensaryPromosStore> {
  @Override
  public DispensaryPromosStore createInstance(Scope scope) {
    return new DispensaryPromosStore();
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
