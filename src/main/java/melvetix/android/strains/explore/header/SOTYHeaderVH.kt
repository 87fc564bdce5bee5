/*
 * Shows the explore header row as a fixed image and turns taps on the whole row into a
 * SOTYHeaderClicked event on the shared events subject.
 */
package melvetix.android.strains.explore.header

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.databinding.ViewholderStrainExploreSotyBinding
import melvetix.android.strains.explore.common.StrainExploreEvents

class SOTYHeaderVH(parent: ViewGroup) : MappingViewHolder<SOTYHeaderVM>(
    parent = parent,
    layoutId = R.layout.viewholder_strain_explore_soty
) {
  private val viewBinding = ViewholderStrainExploreSotyBinding.bind(itemView)

  /**
   * The view model is never read, so every bind shows the same image and sends the same event
   * argument.
   */
  override fun bind(viewModel: SOTYHeaderVM, events: PublishSubject<StrainExploreEvents>) {
    viewBinding.image.setImageResource(R.drawable.soty_runtz_2020)
    // Setting the listener replaces any earlier one, so rebinding a recycled view never stacks
    // handlers.
    itemView.setOnClickListener { events.onNext(StrainExploreEvents.SOTYHeaderClicked("runtz")) }
  }
}
