/*
 * Binds a filter-group row: its title, an optional subtitle and an expand indicator whose
 * visibility and rotation come from the view model. A tap on the row emits that view model on the
 * events subject passed to bind.
 */
package melvetix.android.core.ui.bottomsheetfilter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.visible
import melvetix.android.core.ui.rv.MappingViewHolder

class BotanicBottomSheetFilterGroupVH(parent: ViewGroup) :
    MappingViewHolder<BottomSheetFilterGroupVM>(parent, R.layout.viewholder_botanic_bottom_sheet_filter_group) {

  private val titleLabel by bind<TextView>(R.id.filter_group_title)
  /**
   * The layout may lack this view; when it does, the subtitle fields are ignored.
   */
  private val subtitleLabel by nullableBind<TextView>(R.id.filter_group_subtitle)
  private val expandIndicator by bind<ImageView>(R.id.filter_expand_indicator)

  override fun bind(viewModel: BottomSheetFilterGroupVM, events: PublishSubject<Any>) {
    titleLabel.text = viewModel.title
    subtitleLabel?.let {
      it.visible = viewModel.showSubtitle
      // Text is only written when the subtitle is shown, so a hidden subtitle keeps whatever text
      // the recycled holder last held.
      if (it.visible) {
        it.text = viewModel.subtitle
      }
    }

    expandIndicator.visible = viewModel.shouldShowIndicator
    // Rotation is set even when the indicator is hidden.
    expandIndicator.rotation = viewModel.indicatorRotation

    // The listener is replaced on every bind, so a recycled row emits its current view model.
    itemView.setOnClickListener { events.onNext(viewModel) }
  }
}
