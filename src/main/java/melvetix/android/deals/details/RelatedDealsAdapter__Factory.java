/*
 * Builds a RelatedDealsAdapter whose only constructor argument is the Toothpick scope that
 * resolved it. No scope annotation is reported, so the adapter is not bound to any particular
 * scope.
 */
package melvetix.android.deals.details;

import toothpick.Factory;
import toothpick.Scope;

public final class RelatedDealsAdapter__Factory implements Factory<RelatedDealsAdapter> {
  @Override public RelatedDealsAdapter createInstance(Scope scope) {
    // Requesting Scope.class from a scope returns that scope itself, which here is the caller's
    // scope.
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope)
        .getInstance(Scope.class);
    return new RelatedDealsAdapter(targetScope);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
