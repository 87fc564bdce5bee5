/*
 * Assigns the fragment's viewModel, resourceProvider and logger fields directly from the given
 * scope. Those fields therefore cannot be private.
 */
package melvetix.android.pickup.history;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReservationHistoryFragment__MemberInjector implements MemberInjector<ReservationHistoryFragment> {
  @Override
  public void inject(ReservationHistoryFragment target, Scope scope) {
    // Each getInstance call resolves through Toothpick's bindings and factories for that type.
    target.viewModel = scope.getInstance(melvetix.android.pickup.history.ReservationHistoryViewModel.class);
    target.resourceProvider = scope.getInstance(melvetix.android.core.ResourceProvider.class);
    target.logger = scope.getInstance(melvetix.android.pickup.history.ReservationHistoryLogger.class);
  }
}
