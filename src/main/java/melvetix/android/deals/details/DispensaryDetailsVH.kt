/*
 * Shows the dispensary section of the deal details list. It pads its content horizontally by a
 * shared dimension and renders the display model into BodegaInfoPartialView. Directions and
 * view-dispensary clicks become DealDetailsEvent objects pushed into the events subject.
 */
package melvetix.android.deals.details

import android.widget.Button
import android.view.ViewGroup
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.deals.R
import melvetix.android.dispensary.core.ui.BodegaInfoPartialView

class DispensaryDetailsVH(parent: ViewGroup) :
    BotanicSectionVH<DispensaryDetailsVM>(parent, R.layout.viewholder_deal_dispensary_details) {

    private val dispensaryInfoPartialView: BodegaInfoPartialView by bind(R.id.bodega_info_partial)
    private val viewDispensaryButton: Button by bind(R.id.view_dispensary)

    init {
        val defaultHorizontalPadding = resourceProvider.getDimension(R.dimen.deal_details_content_padding)
        setPadding(defaultHorizontalPadding, null, defaultHorizontalPadding, null)
    }

    override fun bind(viewModel: DispensaryDetailsVM, events: PublishSubject<Any>) {
        // The base section binding runs first, before this row's own rendering and click wiring.
        super.bind(viewModel, events)

        dispensaryInfoPartialView.render(viewModel.displayModel)
        disposables += dispensaryInfoPartialView.observeDirectionsClick()
            .subscribeWithOnNext { events.onNext(DealDetailsEvent.DispensaryDirectionsClick(viewModel.dispensary)) }

        // setOnClickListener replaces any listener left from an earlier bind, whereas the
        // directions subscription above is added to disposables on every bind.
        viewDispensaryButton.setOnClickListener { events.onNext(DealDetailsEvent.ViewDispensaryClick(viewModel.dispensary)) }
    }
}
