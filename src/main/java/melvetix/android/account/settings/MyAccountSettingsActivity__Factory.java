/*
 * Creates MyAccountSettingsActivity objects for Toothpick, constructing each with no arguments and
 * then injecting it through MyAccountSettingsActivity__MemberInjector using the scope passed in.
 */
package melvetix.android.account.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountSettingsActivity__Factory implements Factory<MyAccountSettingsActivity> {
  private MemberInjector<MyAccountSettingsActivity> memberInjector = new MyAccountSettingsActivity__MemberInjector();

  @Override
  public MyAccountSettingsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountSettingsActivity myAccountSettingsActivity = new MyAccountSettingsActivity();
    // The injector also fills the TheseusBaseActivity fields, so the returned activity has both
    // its own and its inherited dependencies set.
    memberInjector.inject(myAccountSettingsActivity, targetScope);
    return myAccountSettingsActivity;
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
