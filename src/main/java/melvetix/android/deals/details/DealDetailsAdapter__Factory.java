/*
 * Builds a DealDetailsAdapter whose only constructor argument is the Toothpick scope that resolved
 * it. The adapter is not tied to any particular scope.
 */
package melvetix.android.deals.details;

import toothpick.Factory;
import toothpick.Scope;

public final class DealDetailsAdapter__Factory implements Factory<DealDetailsAdapter> {
  @Override public DealDetailsAdapter createInstance(Scope scope) {
    // Asking a Toothpick scope for Scope.class returns that scope itself, so the adapter can look
    // up further objects through the scope it came from.
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope)
        .getInstance(Scope.class);
    return new DealDetailsAdapter(targetScope);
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
