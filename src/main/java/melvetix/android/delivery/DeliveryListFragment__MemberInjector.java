/*
 * Assigns a DeliveryListFragment's viewModel and analyticsContext from the given scope. The view
 * model also resolves a DeliveryListAnalyticsContext, so both lookups go through the factory that
 * targets the FragmentSingleton scope.
 */
package melvetix.android.delivery;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryListFragment__MemberInjector implements MemberInjector<DeliveryListFragment> {
  @Override public void inject(DeliveryListFragment target, Scope scope) {
    target.viewModel = (melvetix.android.delivery.DeliveryListViewModel)
        scope.getInstance(melvetix.android.delivery.DeliveryListViewModel.class);
    target.analyticsContext = (melvetix.android.delivery.DeliveryListAnalyticsContext)
        scope.getInstance(melvetix.android.delivery.DeliveryListAnalyticsContext.class);
  }
}
