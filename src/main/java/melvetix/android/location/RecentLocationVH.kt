/*
 * Row view holder for one recent location: it shows the location's name, and row and delete taps
 * push events carrying that location onto the shared event subject.
 */
package melvetix.android.location

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.model.location.Location
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.location.R

class RecentLocationVH(parent: ViewGroup) :
    MappingViewHolder<RecentLocationVM>(parent, R.layout.placesearch_recentlocation_item) {

    private val locationNameText: TextView by bind(R.id.recentlocation_name_text)
    private val deleteButton: ImageButton by bind(R.id.recentlocation_delete_button)

    /**
     * Listeners are replaced on each bind, so a recycled row reports the location it was last
     * bound to.
     */
    override fun bind(viewModel: RecentLocationVM, events: PublishSubject<Any>) {
        itemView.setOnClickListener {
            events.onNext(OnRecentLocationClicked(viewModel.location))
        }
        // The button takes its own taps, so deleting does not also fire the row click.
        deleteButton.setOnClickListener {
            events.onNext(OnDeleteRecentLocationClickEvent(viewModel.location))
        }
        locationNameText.text = viewModel.text
    }

    data class OnRecentLocationClicked(val location: Location)
    data class OnDeleteRecentLocationClickEvent(val location: Location)
}
