/*
 * Creates a HomeFragment through its no-argument constructor and injects its fields with
 * HomeFragment__MemberInjector in the caller's scope, returning a new fragment each time.
 */
package melvetix.android.home;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for Fragment 'HomeFragment' that creates the fragment and injects its members.
 */
public final class HomeFragment__Factory implements Factory<HomeFragment> {

  private MemberInjector<HomeFragment> memberInjector = new HomeFragment__MemberInjector();

  @Override public HomeFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HomeFragment fragment = new HomeFragment();
    // The fragment is returned only after injection has finished, so callers never get it with its
    // injected fields unset.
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
