/*
 * Binds a section header model to a recycler row. The title is copied as is, and the optional
 * button text sets both the more button's text and its visibility.
 */
package melvetix.android.core.ui.botanic

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.databinding.BotanicSectionHeaderViewholderBinding
import melvetix.android.core.ui.ext.setTextWithVisibility
import melvetix.android.core.ui.rv.MappingViewHolder

class BotanicSectionHeaderViewHolder(parent: ViewGroup) :
    MappingViewHolder<BotanicSectionHeaderViewHolderModel>(parent, R.layout.botanic_section_header_viewholder) {

    private val viewBinding = BotanicSectionHeaderViewholderBinding.bind(itemView)

    override fun bind(viewModel: BotanicSectionHeaderViewHolderModel, events: PublishSubject<Any>) {
        viewBinding.header.title.text = viewModel.title
        val moreButton: TextView = viewBinding.header.moreButton
        // A null button text becomes an empty string before setTextWithVisibility, so the helper
        // never receives null. The events subject is not used here.
        moreButton.setTextWithVisibility(viewModel.moreButtonText.orEmpty())
    }
}
