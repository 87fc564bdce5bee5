/*
 * Renders one "see all" row by showing the view model's label on the button. When the tab type has
 * an associated type, a tap sends a ShowAllTapEvent on the shared events subject.
 */
package melvetix.android.search.results.detail.adapter.seeall

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.core.ui.rv.ShowAllTapEvent
import melvetix.android.search.R
import melvetix.android.ui.botanic.BotanicButton

class SeeAllResultVH(parent: ViewGroup) : MappingViewHolder<SeeAllResultVM>(parent, R.layout.search_see_all_result_item) {

    private val seeAllButton: BotanicButton by bind(R.id.see_all_button)

    override fun bind(viewModel: SeeAllResultVM, events: PublishSubject<Any>) {
        seeAllButton.text = viewModel.label
        val associatedType = viewModel.tabType.associatedType
        if (associatedType != null) {
            seeAllButton.setOnClickListener {
                events.onNext(ShowAllTapEvent(associatedType))
            }
        } else {
            // Recycled view holders keep old listeners, so clearing it stops a row with no
            // associated type from sending an event left over from an earlier bind.
            seeAllButton.setOnClickListener(null)
        }
    }

}
