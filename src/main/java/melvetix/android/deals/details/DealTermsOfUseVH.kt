/*
 * Shows the deal's terms-of-use text: each bind builds a TermsOfUseRenderer from the item view's
 * context, hides the privacy policy, sets the model's URL and a deal-specific prefix, and renders
 * into the one label; the events subject is unused.
 */
package melvetix.android.deals.details

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import java.util.Objects
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.deals.R
import melvetix.android.ui.common.TermsOfUseRenderer

class DealTermsOfUseVH(parent: ViewGroup) :
    MappingViewHolder<DealTermsOfUseVM>(parent, R.layout.viewholder_deal_details_tos) {

    private val termsOfUseLabel: TextView by bind(R.id.deal_details_tos)

    override fun bind(viewModel: DealTermsOfUseVM, events: PublishSubject<Any>) {
        TermsOfUseRenderer(Objects.requireNonNull(itemView.context))
            .showPrivacyPolicy(false)
            .withTermsOfUseURL(viewModel.termsOfUseUrl)
            .withPrefix(R.string.deal_details_text_tos_prefix)
            .renderInto(termsOfUseLabel)
    }
}
