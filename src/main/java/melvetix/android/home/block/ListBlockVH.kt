/*
 * Shows a home block as a vertical list of cards. bind fills the title and action label, makes the
 * whole item emit an ActionClickEvent for its block, and rebuilds the inner list. Each card comes
 * from a new CardVH bound to the same event subject. A remote config flag picks each card's
 * layout, so injection in init must finish before the first bind.
 */
package melvetix.android.home.block

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import melvetix.android.core.ext.inject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.HomeRemoteConfig
import melvetix.android.home.R
import melvetix.android.home.block.card.CardVH
import melvetix.android.home.block.card.CardVM

class ListBlockVH(parent: ViewGroup) : MappingViewHolder<ListBlockVM>(parent, R.layout.home_block_list_item) {

    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig

    private val title: TextView by bind(R.id.home_block_title_text)
    private val actionText: TextView by bind(R.id.home_block_action_text)
    private val listView: LinearLayout by bind(R.id.home_block_list_content)

    init {
        inject()
    }

    override fun bind(viewModel: ListBlockVM, events: PublishSubject<Any>) {
        itemView.setOnClickListener { events.onNext(ActionClickEvent(viewModel.block)) }
        title.text = viewModel.title
        actionText.text = viewModel.actionName
        bindList(viewModel, events)
    }

    private fun bindList(viewModel: ListBlockVM, events: PublishSubject<Any>) {
        // A recycled holder still holds the previous block's cards, so they are cleared first.
        // With five cards, only the first four are added.
        listView.removeAllViews()
        viewModel.cards.take(4).forEach { vm -> listView.addView(renderLongCard(vm, events)) }
    }

    private fun renderLongCard(viewModel: CardVM, events: PublishSubject<Any>): View {
        val layout = if (homeRemoteConfig.getCardLayoutsEnabled())
            R.layout.home_long_card_wrapped
        else
            R.layout.home_long_card

        return CardVH(listView, layout).apply {
            bind(viewModel, events)
        }.itemView
    }
}
