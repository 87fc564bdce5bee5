/*
 * Turns dispensary store states into list items for the updates screen. Only successful states
 * whose dispensary changed are mapped, and the work runs on the computation scheduler. The title
 * is built on each access from the current store state's dispensary name.
 */
package melvetix.android.dispensary.updates

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.model.dispensary.shouldShowUpdates
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.common.DispensaryCardVM
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.ui.recyclerview.EmptyVM

internal class DispensaryUpdatesViewModel @Inject constructor(
  private val dispensaryStore: DispensaryStore,
  private val resourceProvider: ResourceProvider
) {

  /**
   * This is a computed getter, so each read can reflect a newer store state.
   */
  val title: String get() =
    resourceProvider.getString(
      R.string.dispensary_updates_label_title,
      dispensaryStore.state.dispensary.name
    )

  fun observeRecyclerViewModels(): Observable<List<MappingModel<*>>> {
    // A state passes only if its load succeeded and its dispensary differs from the previous
    // successful state's.
    return dispensaryStore.observeState()
      .filter {
        it.loadState.isSuccess
      }
      .distinctUntilChanged {
        it.dispensary
      }
      .map {
        createVMs(it)
      }
      .subscribeOn(Schedulers.computation())
  }

  private fun createVMs(state: DispensaryState): List<MappingModel<*>> {
    val dispensary = state.dispensary

    // A hidden or empty update list gives a single EmptyVM, so the screen always gets at least one
    // item. For example, this happens when shouldShowUpdates() is false even though updates exist.
    if (!dispensary.shouldShowUpdates() || dispensary.updates.isEmpty()) {
      return listOf(EmptyVM(
        message = resourceProvider.getString(R.string.sorry_no_updates)
      ))
    }

    // There is one card per update, in the store's order. An update with no postedOn gets an empty
    // date string.
    return dispensary.updates
      .map { update ->
        DispensaryCardVM(
          title = update.content,
          date = update.postedOn?.toMonthDayYearString() ?: "",
          analyticsPayload = AnalyticsPayloadV2(target = BUTTON)
        )
      }
  }

  companion object {
    /**
     * Every card sends this same analytics target.
     */
    private const val BUTTON = "updates"
  }
}
