/*
 * Renders the summary card of a deal's details. Each view is bound to an id in the summary layout,
 * and bind fills the image, title, description, expiry and fine print from the view model's
 * display model.
 */
package melvetix.android.deals.details

import android.view.ViewGroup
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.displaymodels.DispensaryPromoDisplayModel
import melvetix.android.core.ui.ext.setText
import melvetix.android.core.ui.image.load
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.deals.R

class SummaryVH(parent: ViewGroup) : MappingViewHolder<SummaryVM>(parent, R.layout.viewholder_deal_details_summary) {
    private val image by bind<RemoteImageView>(R.id.deal_image)
    private val titleLabel by bind<TextView>(R.id.deal_title)
    private val descriptionLabel by bind<TextView>(R.id.deal_description)
    private val expiresOnLabel by bind<TextView>(R.id.deal_end_date)
    private val finePrintLabel by bind<TextView>(R.id.deal_fine_print)

    /**
     * Every value comes from the display model that SummaryVM builds. Only the expiry text is
     * produced by a call, which takes the resource provider. The events subject is not used here.
     */
    override fun bind(viewModel: SummaryVM, events: PublishSubject<Any>) {
        with (viewModel.displayModel) {
            image.load(imageUrl, imageCdnParams)
            titleLabel.text = title
            descriptionLabel.setText(description, true)
            expiresOnLabel.setText(getExpiresOn(resourceProvider), true)
            finePrintLabel.setText(finePrint, true)
        }
    }
}
