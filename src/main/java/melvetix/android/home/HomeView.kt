package melvetix.android.home

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.home.block.HomeErrorVH
import melvetix.android.home.block.card.CardClickEvent

internal interface HomeView {

  /** Show the given view models */
  fun renderDispensaries(viewModels: List<MappingModel<*>>)

  /** Stops auto scrolling of the carousel */
  fun stopAutoScroll()

  /**
   * The presenter forwards each event's content link to gotoContentLink on the main thread.
   */
  fun observeCardClick(): Observable<CardClickEvent>

  fun gotoContentLink(contentLink: String)

  /**
   * Emits retry taps from the error block shown after a failed load.
   */
  fun observeErrorRetryClick(): Observable<HomeErrorVH.FinderRetryClickEvent>
}
