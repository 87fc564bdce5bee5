/*
 * Binds a grid home block: a header with the title and action text that emits an ActionClickEvent
 * when tapped, and a GridLayout filled with up to six small cards. The remote config is injected
 * at construction and chooses which small-card layout is inflated for each card.
 */
package melvetix.android.home.block

import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import melvetix.android.core.ext.inject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.HomeRemoteConfig
import melvetix.android.home.R
import melvetix.android.home.block.card.CardVH
import melvetix.android.home.block.card.CardVM

class GridBlockVH(parent: ViewGroup) : MappingViewHolder<GridBlockVM>(parent, R.layout.home_block_grid_item) {

  @Inject lateinit var homeRemoteConfig: HomeRemoteConfig

  private val title by bind<TextView>(R.id.home_block_title_text)
  private val actionText by bind<TextView>(R.id.home_block_action_text)
  private val gridView by bind<GridLayout>(R.id.home_block_grid_content)

  init {
    // Injection runs in init, so homeRemoteConfig is set before any bind reads it.
    inject(this)
  }

  override fun bind(viewModel: GridBlockVM, events: PublishSubject<Any>) {
    itemView.setOnClickListener { events.onNext(ActionClickEvent(viewModel.block)) }
    title.text = viewModel.title
    actionText.text = viewModel.actionName
    bindGrid(viewModel, events)
  }

  private fun bindGrid(viewModel: GridBlockVM, events: PublishSubject<Any>) {
    // The grid is cleared first so that a recycled holder doesn't keep cards from its previous
    // block.
    gridView.removeAllViews()
    viewModel.cards.take(6).forEach {
      val view = renderSmallCard(it, events)
      gridView.addView(view)
    }
  }

  private fun renderSmallCard(viewModel: CardVM, events: PublishSubject<Any>): View {
    // The flag is read on every card render, so a config change takes effect at the next bind.
    val layout = if (homeRemoteConfig.cardLayoutsEnabled)
      R.layout.home_small_card_wrapped
    else
      R.layout.home_small_card
    val vh = CardVH(gridView, layout)
    vh.bind(viewModel, events)
    return vh.itemView
  }
}
