/*
 * Creates SearchFragment instances for Toothpick in two steps: the no-argument constructor runs
 * first, then the paired member injector fills the fragment's fields from the requesting scope.
 */
package melvetix.android.search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchFragment__Factory implements Factory<melvetix.android.search.SearchFragment> {
  /**
   * One injector is created per factory and reused for every fragment this factory builds.
   */
  private MemberInjector<melvetix.android.search.SearchFragment> memberInjector = new melvetix.android.search.SearchFragment__MemberInjector();

  @Override
  public melvetix.android.search.SearchFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    melvetix.android.search.SearchFragment searchFragment = new melvetix.android.search.SearchFragment();
    // Fields are set only after construction, so the fragment's constructor cannot rely on any of
    // them.
    memberInjector.inject(searchFragment, targetScope);
    return searchFragment;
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
