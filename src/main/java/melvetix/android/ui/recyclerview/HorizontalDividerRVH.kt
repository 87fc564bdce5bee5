package melvetix.android.ui.recyclerview

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.core.ui.ext.inflate

class HorizontalDividerRVH(parent: ViewGroup) :
    MappingViewHolder<HorizontalDividerRVM>(parent.inflate(R.layout.horizontal_divider)) {

    override fun bind(viewModel: HorizontalDividerRVM, events: PublishSubject<Any>) {
        viewModel.color?.let { itemView.setBackgroundColor(it) }
        viewModel.padding?.let { itemView.setPadding(it.left, it.top, it.right, it.bottom) }
    }
}
