/*
 * Produces MyAccountFragment instances for Toothpick. Each call constructs a new fragment and
 * immediately runs MyAccountFragment__MemberInjector on it, using the scope returned by
 * getTargetScope.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountFragment__Factory implements Factory<MyAccountFragment> {
  private MemberInjector<MyAccountFragment> memberInjector = new MyAccountFragment__MemberInjector();

  @Override
  public MyAccountFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountFragment myAccountFragment = new MyAccountFragment();
    memberInjector.inject(myAccountFragment, targetScope);
    return myAccountFragment;
  }

  /**
   * Returning the given scope means injection resolves against whatever scope the caller used.
   */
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
