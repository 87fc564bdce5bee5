/*
 * Builds a SearchResultsDetailAdapter and passes it the Scope that the requesting scope resolves
 * for the Scope key.
 */
package melvetix.android.search.results.detail.adapter;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchResultsDetailAdapter__Factory implements Factory<SearchResultsDetailAdapter> {
  @Override public SearchResultsDetailAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick binds the Scope key to the scope itself, so the adapter gets the scope in which it
    // was requested.
    Scope parentScope = targetScope.getInstance(Scope.class);
    return new SearchResultsDetailAdapter(parentScope);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
