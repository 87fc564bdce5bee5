/*
 * Fills an AccountFragment's viewModel and analyticsContext fields from the given scope; it must
 * run after the fragment exists and before either field is read.
 */
package melvetix.android.account;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountFragment__MemberInjector implements MemberInjector<AccountFragment> {
  @Override
  public void inject(AccountFragment target, Scope scope) {
    target.viewModel = scope.getInstance(AccountViewModel.class);
    target.analyticsContext = scope.getInstance(AccountAnalyticsContext.class);
  }
}
