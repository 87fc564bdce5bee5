/*
 * Row holder that binds the section_header layout to a SectionHeaderVM, showing its title.
 */
package melvetix.android.core.ui.rv

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.databinding.SectionHeaderBinding
import melvetix.android.core.ui.ext.setVisible

class SectionHeaderVH(parent: ViewGroup) : MappingViewHolder<SectionHeaderVM>(
    parent,
    R.layout.section_header
) {
    private val viewBinding = SectionHeaderBinding.bind(itemView)
    private val titleText: TextView = viewBinding.header.title

    override fun bind(viewModel: SectionHeaderVM, events: PublishSubject<Any>) {
        titleText.text = viewModel.title
        val moreButton = viewBinding.header.moreButton
        // The header layout includes a more button; this row hides it on every bind, so a recycled
        // view never shows it.
        moreButton.setVisible(false)
    }
}
