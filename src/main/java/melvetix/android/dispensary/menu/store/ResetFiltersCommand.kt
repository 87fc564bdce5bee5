/*
 * Wraps a single ResetFiltersAction in an Observable so the reset can be issued wherever a
 * SapphireCommand is expected.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand

class ResetFiltersCommand : SapphireCommand<DispensaryMenuState> {
  override fun actions(): Observable<out (DispensaryMenuState) -> DispensaryMenuState> =
    ResetFiltersAction().toObservable()
}
