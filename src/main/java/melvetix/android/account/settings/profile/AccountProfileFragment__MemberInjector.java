/*
 * Fills presenter, localeProvider and navigator on an AccountProfileFragment, in that order. Each
 * field gets its value from a getInstance lookup of its type in the scope passed to inject, and
 * the result is cast to the field's declared type.
 */
package melvetix.android.account.settings.profile;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountProfileFragment__MemberInjector implements MemberInjector<AccountProfileFragment> {
  @Override public void inject(AccountProfileFragment target, Scope scope) {
    target.presenter = (melvetix.android.account.settings.profile.AccountProfilePresenter) scope.getInstance(melvetix.android.account.settings.profile.AccountProfilePresenter.class);
    target.localeProvider = (melvetix.android.core.locale.LocaleProvider) scope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
    target.navigator = (melvetix.android.nav.Navigator) scope.getInstance(melvetix.android.nav.Navigator.class);
  }
}
