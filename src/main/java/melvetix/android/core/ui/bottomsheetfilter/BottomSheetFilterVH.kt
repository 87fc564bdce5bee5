/*
 * Binds a leaf filter row: sets the title, the check indicator's drawable and checked state, and
 * the content indent from the model, and emits the model on the shared events subject when the row
 * is tapped.
 */
package melvetix.android.core.ui.bottomsheetfilter

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.setPadding
import melvetix.android.core.ui.rv.MappingViewHolder

class BottomSheetFilterVH(parent: ViewGroup)
  : MappingViewHolder<BottomSheetFilterVM>(parent, R.layout.viewholder_bottom_sheet_filter)  {

  private val contentLazy = bind<ViewGroup>(R.id.filter_content)
  private val titleLabelLazy = bind<TextView>(R.id.filter_title)
  private val indicatorLazy = bind<CompoundButton>(R.id.filter_indicator)

  private val content by contentLazy
  private val titleLabel by titleLabelLazy
  private val indicator by indicatorLazy

  override fun bind(viewModel: BottomSheetFilterVM, events: PublishSubject<Any>) {
    titleLabel.text = viewModel.title
    indicator.setButtonDrawable(viewModel.buttonIndicatorResId)
    indicator.isChecked = viewModel.isSelected
    // Padding is set on every bind, so a recycled holder never keeps a previous row's indent.
    content.setPadding(content.resources.getDimensionPixelSize(viewModel.indentDimenId))
    itemView.setOnClickListener {
      events.onNext(viewModel)
    }
  }

}
