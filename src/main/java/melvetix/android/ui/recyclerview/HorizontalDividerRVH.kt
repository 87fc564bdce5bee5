package melvetix.android.ui.recyclerview

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder

/** A list's divider line: the model's colour when it has one, its padding as the line's margins. */
class HorizontalDividerRVH(parent: ViewGroup) : MappingViewHolder<HorizontalDividerRVM>(parent, R.layout.horizontal_divider) {

  override fun bind(viewModel: HorizontalDividerRVM, events: PublishSubject<Any>) {
    viewModel.color?.let { itemView.setBackgroundColor(it) }
    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
      viewModel.padding?.let { params.setMargins(it.left, it.top, it.right, it.bottom) }
      itemView.layoutParams = params
    }
  }
}
