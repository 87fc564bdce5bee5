/*
 * Toothpick factory that constructs a new DispensaryDealsTabAdapter on each createInstance call,
 * passing it the Scope instance resolved from the given scope. Lookups run in the scope passed in,
 * unchanged, and the factory reports neither a scope nor a singleton annotation on the class.
 */
package melvetix.android.dispensary.deal;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.deal.DispensaryDealsTabAdapter. */
public final class DispensaryDealsTabAdapter__Factory implements Factory<DispensaryDealsTabAdapter> {

  @SuppressWarnings("unchecked")
  @Override
  public DispensaryDealsTabAdapter createInstance(Scope scope) {
    Scope scope$$ = getTargetScope(scope);
    Scope toothpickProviderEntryPointScope = scope$$.getInstance(Scope.class);
    return new DispensaryDealsTabAdapter(toothpickProviderEntryPointScope);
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
