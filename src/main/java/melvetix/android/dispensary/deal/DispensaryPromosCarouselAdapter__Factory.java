/*
 * Toothpick factory that constructs a new DispensaryPromosCarouselAdapter on each createInstance
 * call, handing it the Scope instance resolved from the given scope. Lookups run in the scope
 * passed in, unchanged, and the factory reports no scope or singleton annotation on the class.
 */
package melvetix.android.dispensary.deal;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.deal.DispensaryPromosCarouselAdapter. */
public final class DispensaryPromosCarouselAdapter__Factory implements Factory<DispensaryPromosCarouselAdapter> {

  @SuppressWarnings("unchecked")
  @Override
  public DispensaryPromosCarouselAdapter createInstance(Scope scope) {
    Scope scope$$ = getTargetScope(scope);
    Scope toothpickProviderEntryPointScope = scope$$.getInstance(Scope.class);
    return new DispensaryPromosCarouselAdapter(toothpickProviderEntryPointScope);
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
