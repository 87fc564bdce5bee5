/*
 * Builds a CategoryFiltersAdapter from the Toothpick scope it is requested in and passes that
 * scope to the constructor. Nothing ties the adapter to a particular scope.
 */
package melvetix.android.deals.v3.filter;

import toothpick.Factory;
import toothpick.Scope;

public final class CategoryFiltersAdapter__Factory implements Factory<CategoryFiltersAdapter> {
  @Override public CategoryFiltersAdapter createInstance(Scope scope) {
    // Scope.class resolves to the target scope itself, which here is the caller's scope.
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope)
        .getInstance(Scope.class);
    return new CategoryFiltersAdapter(targetScope);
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
