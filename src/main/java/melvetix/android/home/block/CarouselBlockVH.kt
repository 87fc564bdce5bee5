/*
 * Binds a carousel home block: a header showing the title and action text that emits an
 * ActionClickEvent when tapped, and a carousel of up to ten cards whose views the nested adapter
 * builds for each position. The header and the cards both push into the events subject given to
 * bind. A payload bind toggles auto-scroll without rebuilding the carousel.
 */
package melvetix.android.home.block

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.carousel.CarouselAdapter
import melvetix.android.core.ui.carousel.CarouselView
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.R
import melvetix.android.home.block.card.CardVH
import melvetix.android.home.block.card.CardVM

class CarouselBlockVH(parent: ViewGroup) :
  MappingViewHolder<CarouselBlockVM>(parent, R.layout.home_block_carousel_item) {

  private val title by bind<TextView>(R.id.home_block_title_text)
  private val actionText by bind<TextView>(R.id.home_block_action_text)
  private val carousel by bind<CarouselView>(R.id.home_block_carousel)

  override fun bind(viewModel: CarouselBlockVM, events: PublishSubject<Any>, payloads: List<Any>) {
    // An auto-scroll payload only toggles scrolling; anything else rebinds fully.
    val p = payloads.firstOrNull()
    // Only the first payload is checked; an empty list gives null and falls through to a full
    // rebind.
    if (p is CarouselVHPayload) {
      when (p) {
        CarouselVHPayload.START_AUTO -> carousel.startAutoScroll()
        CarouselVHPayload.STOP_AUTO -> carousel.stopAutoScroll()
      }
    } else {
      bind(viewModel, events)
    }
  }

  override fun bind(viewModel: CarouselBlockVM, events: PublishSubject<Any>) {
    itemView.setOnClickListener { events.onNext(ActionClickEvent(viewModel.block)) }

    title.text = viewModel.title
    actionText.text = viewModel.actionName

    bindCarousel(viewModel, events)
  }

  private fun bindCarousel(viewModel: CarouselBlockVM, events: PublishSubject<Any>) {
    // Every full bind configures a fresh adapter with at most the first ten cards, so a block with
    // 14 cards shows 10.
    carousel.configureAdapter(HomeCarouselAdapter(viewModel.cards.take(10), events))
    if (viewModel.isAutoScroll) {
      carousel.startAutoScroll()

    }
  }

  class HomeCarouselAdapter(private val cardVMs: List<CardVM>, private val events: PublishSubject<Any>) :
    CarouselAdapter(cardVMs.size) {

    @SuppressLint("SetTextI18n")
    override fun getView(parent: ViewGroup, position: Int): View {
      val vh = CardVH(parent, R.layout.home_spotlight_card)
      vh.bind(cardVMs[position], events)
      return vh.itemView
    }
  }

  enum class CarouselVHPayload {
    START_AUTO,

    STOP_AUTO
  }
}
