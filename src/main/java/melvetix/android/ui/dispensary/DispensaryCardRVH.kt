/*
 * Binds a dispensary card row: renders the wrapped card view model and, when the row model has a
 * click event, forwards that event to the shared events subject on tap.
 */
package melvetix.android.ui.dispensary

import android.view.ViewGroup

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.dispensary.databinding.ViewholderDispensaryCardBinding

class DispensaryCardRVH(
  parent: ViewGroup
) : MappingViewHolder<DispensaryCardRVM>(
  parent = parent,
  layoutRes = R.layout.viewholder_dispensary_card
) {
  private val viewBinding = ViewholderDispensaryCardBinding.bind(itemView)

  override fun bind(
    viewModel: DispensaryCardRVM,
    events: PublishSubject<Any>
  ) {
    viewBinding.dispensaryCardView
      .render(viewModel.viewModel.dispensaryViewModel)

    // Clears the previous listener first, because view holders are reused; otherwise a row without
    // a click event could emit a former row's event.
    viewBinding.dispensaryCardView.setOnClickListener(null)
    viewModel.clickEvent?.also { clickEvent ->
      viewBinding.dispensaryCardView.setOnClickListener { events.onNext(clickEvent) }
    }
  }
}
