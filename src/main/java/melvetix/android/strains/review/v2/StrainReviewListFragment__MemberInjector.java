/*
 * Sets the fragment's reviewListViewModel and analyticsContext by resolving each one from the
 * given scope.
 */
package melvetix.android.strains.review.v2;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StrainReviewListFragment__MemberInjector implements MemberInjector<StrainReviewListFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(StrainReviewListFragment target, Scope scope) {
    target.reviewListViewModel = scope.getInstance(StrainReviewListViewModel.class);
    // This field gets StrainReviewsAnalyticsContext, which needs only a LoggingFramework, not the
    // store-backed list analytics context.
    target.analyticsContext = scope.getInstance(StrainReviewsAnalyticsContext.class);
  }
}
