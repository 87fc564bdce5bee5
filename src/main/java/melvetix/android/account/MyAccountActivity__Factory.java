/*
 * Creates a MyAccountActivity for Toothpick by calling its no-argument constructor and then
 * letting MyAccountActivity__MemberInjector populate its fields from the same scope, base-class
 * fields included.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountActivity__Factory implements Factory<MyAccountActivity> {
  private MemberInjector<MyAccountActivity> memberInjector = new MyAccountActivity__MemberInjector();

  @Override
  public MyAccountActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountActivity myAccountActivity = new MyAccountActivity();
    memberInjector.inject(myAccountActivity, targetScope);
    return myAccountActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags return false, so the factory carries no scope binding of its own, and
   * createInstance builds a new activity on each call.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
