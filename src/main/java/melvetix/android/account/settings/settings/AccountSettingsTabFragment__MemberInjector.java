/*
 * Sets presenter, the only field injected into AccountSettingsTabFragment, by looking up
 * AccountSettingsTabPresenter in the scope passed to inject.
 */
package melvetix.android.account.settings.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountSettingsTabFragment__MemberInjector implements MemberInjector<AccountSettingsTabFragment> {
  @Override public void inject(AccountSettingsTabFragment target, Scope scope) {
    target.presenter = (melvetix.android.account.settings.settings.AccountSettingsTabPresenter) scope.getInstance(melvetix.android.account.settings.settings.AccountSettingsTabPresenter.class);
  }
}
