/*
 * Adapter for the home screen list. It pairs each block view-model class with the constructor of
 * its view holder, and it exposes typed click streams filtered from one shared event stream. It
 * also sends a partial-update payload so that carousel rows stop auto-scrolling.
 */
package melvetix.android.home

import io.reactivex.Observable

import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.home.block.CarouselBlockVH
import melvetix.android.home.block.CarouselBlockVH.CarouselVHPayload
import melvetix.android.home.block.CarouselBlockVM
import melvetix.android.home.block.GridBlockVM
import melvetix.android.home.block.HomeErrorVH
import melvetix.android.home.block.HomeErrorVH.FinderRetryClickEvent
import melvetix.android.home.block.HomeErrorVM
import melvetix.android.home.block.HomeLoadingVM
import melvetix.android.home.block.ListBlockVM
import melvetix.android.home.block.SideScrollBlockVM
import melvetix.android.home.block.card.CardClickEvent
import melvetix.android.home.block.SideScrollBlockVH
import melvetix.android.home.block.ListBlockVH
import melvetix.android.home.block.GridBlockVH
import melvetix.android.home.block.HomeLoadingVH

class HomeAdapter : MappingAdapter() {

  /**
   * Each view-model type that is placed in items needs a registration here to get a matching view
   * holder.
   */
  init {
    registerFactory(::SideScrollBlockVH, SideScrollBlockVM::class.java)
    registerFactory(::ListBlockVH, ListBlockVM::class.java)
    registerFactory(::CarouselBlockVH, CarouselBlockVM::class.java)
    registerFactory(::GridBlockVH, GridBlockVM::class.java)
    registerFactory(::HomeLoadingVH, HomeLoadingVM::class.java)
    registerFactory(::HomeErrorVH, HomeErrorVM::class.java)
  }

  /**
   * Keeps only the card clicks from the shared event stream and drops every other event type.
   */
  fun observeCardClick(): Observable<CardClickEvent> =
    observeEvents().ofType(CardClickEvent::class.java)

  fun observeErrorRetryClick(): Observable<FinderRetryClickEvent> =
    observeEvents().ofType(FinderRetryClickEvent::class.java)

  /**
   * Visits every position, so for example carousels at indices 0 and 3 produce two
   * notifyItemChanged calls.
   */
  fun stopCarouselAutoScroll() {
    items.forEachIndexed { index, item ->
      if (item is CarouselBlockVM) {
        // Because a payload is passed, the carousel holder receives STOP_AUTO in its payload list
        // instead of a plain full rebind.
        notifyItemChanged(index, CarouselVHPayload.STOP_AUTO)
      }
    }
  }
}
