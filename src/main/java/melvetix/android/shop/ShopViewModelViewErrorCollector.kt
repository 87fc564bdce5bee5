/*
 * Converts each shop state into a view error when its load state reports an error, and into null
 * otherwise.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.ui.common.ViewError
import melvetix.android.core.ui.common.toViewError
import melvetix.android.state.toError

class ShopViewModelViewErrorCollector(
    private val collector: FlowCollector<ViewError?>,
) : FlowCollector<ShopState> {
  public override suspend fun emit(value: ShopState) {
    var result: Any? = null
    // Only an error load state is converted, so every other state emits null and each state still
    // produces exactly one emission.
    if (value.loadState.isError) {
      value.loadState.toError().also{
        it.exception.also{
          it.toViewError().also{
            result = it
          }
        }
      }
    }
    collector.emit(result as ViewError?)
  }
}
