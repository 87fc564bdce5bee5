/*
 * Sets the fragment's viewModel and analyticsContext from the given scope, in that order, so the
 * OrderDetailsViewModel and its dependencies are resolved before the AnalyticsContext lookup.
 */
package melvetix.android.ordering.details;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrderDetailsFragment__MemberInjector implements MemberInjector<OrderDetailsFragment> {
  @Override public void inject(OrderDetailsFragment target, Scope scope) {
    target.viewModel = (melvetix.android.ordering.details.OrderDetailsViewModel) scope.getInstance(melvetix.android.ordering.details.OrderDetailsViewModel.class);
    target.analyticsContext = (melvetix.mobile.ui.analytics.AnalyticsContext) scope.getInstance(melvetix.mobile.ui.analytics.AnalyticsContext.class);
  }
}
