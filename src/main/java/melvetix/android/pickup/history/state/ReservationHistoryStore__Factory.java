/*
 * Creates a ReservationHistoryStore with no dependencies. The factory reports a scope annotation
 * and targets the root scope, whichever scope requests it.
 */
package melvetix.android.pickup.history.state;

import toothpick.Factory;
import toothpick.Scope;

public final class ReservationHistoryStore__Factory implements Factory<ReservationHistoryStore> {

  @Override
  public ReservationHistoryStore createInstance(Scope scope) {
    // The scope argument is unused because the constructor takes nothing.
    return new ReservationHistoryStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
