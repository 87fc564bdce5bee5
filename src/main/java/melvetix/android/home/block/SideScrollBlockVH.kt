/*
 * Shows a home block as a horizontal strip of cards. bind sets the title and action label, makes
 * the item emit an ActionClickEvent for the block, and attaches a fresh adapter to the
 * RecyclerView.
 */
package melvetix.android.home.block

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.R
import android.view.ViewGroup

class SideScrollBlockVH(private val parent: ViewGroup) : MappingViewHolder<SideScrollBlockVM>(parent, R.layout.home_block_side_scroll_item) {

    private val title: TextView by bind(R.id.home_block_title_text)
    private val actionText: TextView by bind(R.id.home_block_action_text)
    private val recycler: RecyclerView by bind(R.id.home_block_side_scroll_list)

    private lateinit var adapter: SideScrollBlockAdapter

    override fun bind(viewModel: SideScrollBlockVM, events: PublishSubject<Any>) {
        itemView.setOnClickListener { events.onNext(ActionClickEvent(viewModel.block)) }
        title.text = viewModel.title
        actionText.text = viewModel.actionName
        configureAdapter(viewModel, events)
    }

    private fun configureAdapter(viewModel: SideScrollBlockVM, events: PublishSubject<Any>) {
        val context = parent.context
        // A new adapter is made on every bind for the block's card type. Its events are forwarded
        // into the shared subject, alongside the block click.
        adapter = SideScrollBlockAdapter(context, viewModel.block.cardType)
        adapter.events.subscribe(events)

        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // At most sixteen cards are shown. They are handed over only after the adapter and layout
        // manager are set.
        adapter.replaceItems(viewModel.cards.take(16))
    }
}
