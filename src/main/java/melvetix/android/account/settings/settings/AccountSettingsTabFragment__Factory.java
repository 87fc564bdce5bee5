/*
 * Builds AccountSettingsTabFragment instances in two steps. createInstance calls the no-argument
 * constructor and then runs AccountSettingsTabFragment__MemberInjector on the new fragment.
 */
package melvetix.android.account.settings.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountSettingsTabFragment__Factory implements Factory<AccountSettingsTabFragment> {

  private MemberInjector<AccountSettingsTabFragment> memberInjector = new AccountSettingsTabFragment__MemberInjector();

  @Override
  public AccountSettingsTabFragment createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the member injector resolves fields from
    // the very scope the fragment was requested in.
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    AccountSettingsTabFragment instance = new AccountSettingsTabFragment();
    memberInjector.inject(instance, targetScope);
    return instance;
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
