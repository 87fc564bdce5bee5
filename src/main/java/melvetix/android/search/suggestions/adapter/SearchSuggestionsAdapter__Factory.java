/*
 * Builds SearchSuggestionsAdapter instances for Toothpick, giving each new adapter a Scope
 * resolved from the scope that requested it, with no scope annotation or singleton caching.
 */
package melvetix.android.search.suggestions.adapter;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchSuggestionsAdapter__Factory implements Factory<SearchSuggestionsAdapter> {

  @Override
  public SearchSuggestionsAdapter createInstance(Scope scope) {
    // Because getTargetScope returns its argument unchanged, the Scope passed to the adapter is
    // looked up in the caller's own scope.
    return new SearchSuggestionsAdapter(getTargetScope(scope).getInstance(Scope.class));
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
