/*
 * Binds a single button row whose click posts ShowAllUpdatesClickEvent onto the events subject,
 * using no data from the view model.
 */
package melvetix.android.dispensary.about

import android.view.ViewGroup
import android.widget.Button
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.bindView
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R

class ShowMoreUpdatesVH(parent: ViewGroup) : MappingViewHolder<ShowMoreUpdatesVM>(parent, R.layout.viewholder_dispensary_about_show_more_updates) {
    private val showMoreUpdatesButton: Button by bindView<Button>(R.id.dispensary_show_more_updates)

    override fun bind(viewModel: ShowMoreUpdatesVM, events: PublishSubject<Any>) {
        // Set on every bind, replacing the old listener so a recycled holder posts to the current
        // subject.
        showMoreUpdatesButton.setOnClickListener {
            events.onNext(AboutTabEvents.ShowAllUpdatesClickEvent)
        }
    }
}
