/*
 * Builds a SearchSuggestionsFragment for Toothpick. createInstance constructs the fragment with no
 * arguments, then lets the member injector fill its fields from the caller's scope before the
 * fragment is returned.
 */
package melvetix.android.search.suggestions;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchSuggestionsFragment__Factory implements Factory<SearchSuggestionsFragment> {
  private MemberInjector<SearchSuggestionsFragment> memberInjector = new SearchSuggestionsFragment__MemberInjector();

  @Override public SearchSuggestionsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchSuggestionsFragment fragment = new SearchSuggestionsFragment();
    // Fields are injected only after the constructor returns, so the constructor cannot rely on
    // them.
    memberInjector.inject(fragment, targetScope);
    return fragment;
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
