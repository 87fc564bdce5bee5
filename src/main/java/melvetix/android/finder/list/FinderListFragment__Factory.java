/*
 * Builds a FinderListFragment with its no-argument constructor and then fills its fields through
 * FinderListFragment__MemberInjector in the unchanged scope. The factory keeps no fragment, so
 * each createInstance call returns a new, injected instance.
 */
package melvetix.android.finder.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for Fragment 'FinderListFragment' that creates the fragment and injects its members.
 */
public final class FinderListFragment__Factory implements Factory<FinderListFragment> {

  private MemberInjector<FinderListFragment> memberInjector = new FinderListFragment__MemberInjector();

  @Override public FinderListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FinderListFragment fragment = new FinderListFragment();
    // Injection runs only after construction, so none of the injected fields are set yet while the
    // fragment's constructor runs.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
