/*
 * Toothpick factory that builds a ReservationHistoryFragment with its no-argument constructor and
 * then fills its fields through ReservationHistoryFragment__MemberInjector, using the caller's
 * scope.
 */
package melvetix.android.pickup.history;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReservationHistoryFragment__Factory implements Factory<ReservationHistoryFragment> {
  private MemberInjector<ReservationHistoryFragment> memberInjector = new ReservationHistoryFragment__MemberInjector();

  @Override
  public ReservationHistoryFragment createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the fields are resolved from the scope
    // that asked.
    Scope targetScope = getTargetScope(scope);
    ReservationHistoryFragment reservationHistoryFragment = new ReservationHistoryFragment();
    memberInjector.inject(reservationHistoryFragment, targetScope);
    return reservationHistoryFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so Toothpick does not bind the fragment to any particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
