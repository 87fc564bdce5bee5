/*
 * Builds a StrainHubAdapter by asking the requested scope for a Scope instance and passing it to
 * the adapter's constructor; each call makes a new adapter.
 */
package melvetix.android.strains.hub.adapter;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for creating instances of {@link StrainHubAdapter} */
public final class StrainHubAdapter__Factory implements Factory<StrainHubAdapter> {

  @Override
  public StrainHubAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Scope is resolved through the target scope's bindings rather than passed along directly.
    Scope adapterScope = targetScope.getInstance(Scope.class);
    return new StrainHubAdapter(adapterScope);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
