/*
 * Sets the viewModel and analyticsContext fields of an existing WriteDispensaryReviewFragment from
 * the given scope, in that order.
 */
package melvetix.android.dispensary.review;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WriteDispensaryReviewFragment__MemberInjector implements MemberInjector<melvetix.android.dispensary.review.WriteDispensaryReviewFragment> {
  @Override
  public void inject(melvetix.android.dispensary.review.WriteDispensaryReviewFragment target, Scope scope) {
    target.viewModel = scope.getInstance(melvetix.android.dispensary.review.WriteDispensaryReviewViewModel.class);
    // If resolving the view model throws, this line never runs and analyticsContext stays unset.
    target.analyticsContext = scope.getInstance(melvetix.mobile.ui.analytics.AnalyticsContext.class);
  }
}
