/*
 * Binds one filter group row: it shows the title, shows or hides the subtitle through
 * setTextWithVisibility, and sends the row's view model into the shared events subject when the
 * row is tapped.
 */
package melvetix.android.core.ui.bottomsheetfilter

import android.view.ViewGroup
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.setTextWithVisibility
import melvetix.android.core.ui.rv.MappingViewHolder

class BottomSheetFilterGroupVH(parent: ViewGroup) :
    MappingViewHolder<BottomSheetFilterGroupVM>(parent, R.layout.viewholder_bottom_sheet_filter_group) {

    private val titleLabel: TextView by bind(R.id.filter_group_title)
    private val subTitleLabel: TextView by bind(R.id.filter_group_subtitle)

    override fun bind(viewModel: BottomSheetFilterGroupVM, events: PublishSubject<Any>) {
        titleLabel.text = viewModel.title

        subTitleLabel.setTextWithVisibility(viewModel.subtitle)

        // Set again on every bind, so a recycled row always emits the model it was last bound to.
        itemView.setOnClickListener {
            events.onNext(viewModel)
        }
    }
}
