/*
 * Emits a single UpdateSearchQueryAction for the given query, so the trimmed query is set on the
 * menu state when the command runs.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand

class UpdateSearchQueryCommand(
  private val searchQuery: String
) : SapphireCommand<DispensaryMenuState> {
  override fun actions(): Observable<out (DispensaryMenuState) -> DispensaryMenuState> =
    UpdateSearchQueryAction(searchQuery).toObservable()
}
