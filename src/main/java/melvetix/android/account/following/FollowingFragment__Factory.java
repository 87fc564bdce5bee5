/*
 * Builds FollowingFragment objects for Toothpick. createInstance calls the no-argument
 * constructor, then hands the new fragment to FollowingFragment__MemberInjector so that its fields
 * are filled from the scope the request came from.
 */
package melvetix.android.account.following;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FollowingFragment__Factory implements Factory<FollowingFragment> {
  private MemberInjector<FollowingFragment> memberInjector = new FollowingFragment__MemberInjector();

  @Override
  public FollowingFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FollowingFragment fragment = new FollowingFragment();
    // Injection runs after construction, so the injected fields are still unset while the
    // fragment's constructor runs.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
