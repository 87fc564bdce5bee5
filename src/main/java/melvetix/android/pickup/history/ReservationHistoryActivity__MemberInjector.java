/*
 * Populates a ReservationHistoryActivity's view model, resource provider and logger from a
 * toothpick scope, after the base activity injector has set the inherited fields.
 */
package melvetix.android.pickup.history;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for ReservationHistoryActivity.
 */
public final class ReservationHistoryActivity__MemberInjector implements MemberInjector<ReservationHistoryActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(ReservationHistoryActivity target, Scope scope) {
    // Base injection runs first, against the same scope, before the three own fields are resolved
    // by class through scope.getInstance.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(ReservationHistoryViewModel.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.logger = scope.getInstance(ReservationHistoryLogger.class);
  }
}
