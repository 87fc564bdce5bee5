/*
 * Fills a StrainReviewListActivity from a Toothpick scope. After the base-activity injector runs
 * on the same target and scope, it sets the review list view model and the reviews analytics
 * context.
 */
package melvetix.android.strains.review.v2;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members of {@link StrainReviewListActivity} */
public final class StrainReviewListActivity__MemberInjector
    implements MemberInjector<StrainReviewListActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(StrainReviewListActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.reviewListViewModel = scope.getInstance(StrainReviewListViewModel.class);
    target.analyticsContext = scope.getInstance(StrainReviewsAnalyticsContext.class);
  }
}
