/*
 * Builds a SearchResultsDetailFragment. createInstance constructs the fragment with no arguments
 * and then runs the member injector against the same scope. The fragment's fields are filled only
 * after the constructor returns.
 */
package melvetix.android.search.results.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchResultsDetailFragment__Factory implements Factory<SearchResultsDetailFragment> {
  private MemberInjector<SearchResultsDetailFragment> memberInjector = new SearchResultsDetailFragment__MemberInjector();

  @Override public SearchResultsDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchResultsDetailFragment fragment = new SearchResultsDetailFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning false means the scope does not keep the fragment, so each call creates and injects a
   * fresh one.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
