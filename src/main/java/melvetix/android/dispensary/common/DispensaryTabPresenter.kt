package melvetix.android.dispensary.common

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Base class for presenters in the "Dispensary Page". Maps the [Dispensary]
 * from the store to a [List] of [MappingModel] for the view.
 */
abstract class DispensaryTabPresenter(
    val dispensaryStore: DispensaryStore
) : BasePresenter<DispensaryTabView>() {

  open fun init() {
    observeStore()
    observeView()
  }

  /**
   * Hook for subscribing to view events. Does nothing by default.
   */
  open fun observeView() {}

  /**
   * Builds the [MappingModel]s which are "rendered" by the fragment for [dispensary].
   */
  abstract fun createVMs(dispensary: Dispensary): List<MappingModel<*>>

  open fun observeStore() {
    // Unless overridden, createVMs runs before observeOn, on the store's emitting thread; only
    // renderVMs is on the main thread, and it is dropped when no view is attached.
    disposables += dispensaryStore.observeState()
        // skip loading/error states, only render once the dispensary loaded successfully
        .filter { it.loadState.isSuccess }
        // don't propagate state changes when dispensary hasn't changed
        .distinctUntilChanged { state -> state.dispensary }
        .map { state -> createVMs(state.dispensary) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWithOnNext { mappingModels ->
          view?.renderVMs(mappingModels)
        }
  }
}
