/*
 * Builds MyAccountSettingsFragment objects for Toothpick. It calls the no-argument constructor,
 * then runs MyAccountSettingsFragment__MemberInjector against the requesting scope so that all
 * injected fields are set before the fragment is returned.
 */
package melvetix.android.account.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountSettingsFragment__Factory implements Factory<MyAccountSettingsFragment> {
  private MemberInjector<MyAccountSettingsFragment> memberInjector = new MyAccountSettingsFragment__MemberInjector();

  @Override
  public MyAccountSettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountSettingsFragment fragment = new MyAccountSettingsFragment();
    // Injection follows construction, so the fragment's injected fields are unset inside its
    // constructor.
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
