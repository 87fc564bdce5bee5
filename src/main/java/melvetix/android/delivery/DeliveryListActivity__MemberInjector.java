/*
 * Injects DeliveryListActivity: the base-class injector sets inherited fields first, then
 * viewModel and analyticsContext are resolved from the same scope.
 */
package melvetix.android.delivery;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryListActivity__MemberInjector implements MemberInjector<DeliveryListActivity> {
  
  private MemberInjector superMemberInjector;

  public DeliveryListActivity__MemberInjector() {
    // Built once per injector; it covers the TheseusBaseActivity fields, which this class does not
    // assign itself.
    superMemberInjector = new TheseusBaseActivity__MemberInjector();
  }

  @Override
  public void inject(DeliveryListActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(DeliveryListViewModel.class);
    target.analyticsContext = scope.getInstance(DeliveryListAnalyticsContext.class);
  }

}
