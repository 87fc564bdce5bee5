/*
 * Fills a StrainDetailActivity from a Toothpick scope. The base-activity injector runs first on
 * the same target and scope, and then the view model and the V2 analytics context are set.
 */
package melvetix.android.strains.detail;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import melvetix.android.strains.logs.StrainDetailAnalyticsContextV2;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members of {@link StrainDetailActivity} */
public final class StrainDetailActivity__MemberInjector
    implements MemberInjector<StrainDetailActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(StrainDetailActivity target, Scope scope) {
    // Order matters only in that base fields are set before this class's own.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(StrainDetailViewModel.class);
    target.analyticsContext = scope.getInstance(StrainDetailAnalyticsContextV2.class);
  }
}
