/*
 * Binds a section title, and for expandable sections turns a tap on the whole row into a
 * SectionExpandChanged event.
 */
package melvetix.android.strains.review.compose.common

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.setRightCompoundDrawable
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormEvent

class SectionHeaderVH : MappingViewHolder<SectionHeaderVM> {
    constructor(parent: ViewGroup) : this(parent, R.layout.viewholder_compose_review_section)

    constructor(
        parent: ViewGroup,
        layoutResId: Int
    ) : super(parent, layoutResId)

    override fun bind(
        viewModel: SectionHeaderVM,
        events: PublishSubject<Any>
    ) {
        titleLabel.setText(viewModel.titleResId)

        // The holder never changes the arrow itself. It only reports the opposite of
        // viewModel.isExpanded, so the arrow flips only when a new view model with the new state
        // is bound.
        if (viewModel is ExpandableSectionHeaderVM) {
            titleLabel.setRightCompoundDrawable(viewModel.arrowDrawableRes)
            itemView.setOnClickListener {
                events.onNext(
                    ComposeReviewFormEvent.SectionExpandChanged(
                        viewModel,
                        !viewModel.isExpanded
                    )
                )
            }
        }
        else {
            // Holders are recycled between section kinds, so undo the arrow and click handling
            // left from an earlier expandable bind.
            titleLabel.setRightCompoundDrawable(null)
            itemView.isClickable = false
        }
    }

    private val titleLabel: TextView by bind(R.id.section_title)
}
