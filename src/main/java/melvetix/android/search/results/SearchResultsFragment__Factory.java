/*
 * Builds a SearchResultsFragment for Toothpick. createInstance constructs the fragment with no
 * arguments, then lets the member injector fill its fields from the caller's scope before the
 * fragment is returned.
 */
package melvetix.android.search.results;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchResultsFragment__Factory implements Factory<SearchResultsFragment> {
  /**
   * Each factory holds one injector and reuses it on every createInstance call; the injector keeps
   * no state of its own.
   */
  private MemberInjector<SearchResultsFragment> memberInjector = new SearchResultsFragment__MemberInjector();

  @Override public SearchResultsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchResultsFragment fragment = new SearchResultsFragment();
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
