/*
 * Binds one filter option row: its title, plus a radio button or checkbox chosen by the view
 * model's select mode and checked from isSelected. A tap on the row emits the view model on the
 * events subject passed to bind.
 */
package melvetix.android.core.ui.bottomsheetfilter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.visible
import melvetix.android.core.ui.rv.MappingViewHolder

class BotanicBottomSheetFilterVH(parent: ViewGroup) : MappingViewHolder<BottomSheetFilterVM>(parent, R.layout.viewholder_botanic_bottom_sheet_filter) {

  private val titleLabel by bind<TextView>(R.id.filter_title)
  private val multiSelect by bind<CheckBox>(R.id.filter_indicator_multi_select)
  private val singleSelect by bind<RadioButton>(R.id.filter_indicator_single_select)

  override fun bind(viewModel: BottomSheetFilterVM, events: PublishSubject<Any>) {
    titleLabel.text = viewModel.title

    // Both flags are applied on their own. If both are false, both controls are hidden; if both
    // are true, both show.
    singleSelect.visible = viewModel.isSingleSelect
    multiSelect.visible = viewModel.isMultiSelect

    // Only one control gets isChecked. When isSingleSelect is false, the checkbox is updated even
    // if isMultiSelect is also false.
    if (viewModel.isSingleSelect) {
        singleSelect.isChecked = viewModel.isSelected
    } else {
        multiSelect.isChecked = viewModel.isSelected
    }

    // The listener is replaced on every bind, so a recycled row reports its current view model.
    itemView.setOnClickListener { events.onNext(viewModel) }
  }
}
