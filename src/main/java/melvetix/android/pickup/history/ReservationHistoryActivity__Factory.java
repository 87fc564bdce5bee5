/*
 * Produces ReservationHistoryActivity objects for toothpick. createInstance constructs the
 * activity with no arguments, then passes it, together with the scope from getTargetScope, to
 * ReservationHistoryActivity__MemberInjector.
 */
package melvetix.android.pickup.history;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for ReservationHistoryActivity.
 */
public final class ReservationHistoryActivity__Factory implements Factory<ReservationHistoryActivity> {
  private MemberInjector<ReservationHistoryActivity> memberInjector = new ReservationHistoryActivity__MemberInjector();

  @Override
  public ReservationHistoryActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReservationHistoryActivity reservationHistoryActivity = new ReservationHistoryActivity(
    );
    // Injection happens after construction, so the constructor cannot rely on injected fields.
    memberInjector.inject(reservationHistoryActivity, targetScope);
    return reservationHistoryActivity;
  }

  /**
   * Both annotation checks return false, so toothpick sees this class as neither scoped nor a
   * singleton.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
