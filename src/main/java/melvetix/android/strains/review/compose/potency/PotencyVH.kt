/*
 * Hosts a PotencyInputView whose check box labels show the cannabinoid and a percentage formatted
 * for the locale from localeProvider. Each add or removal is pushed to the events subject as a
 * PotencyChanged event. The event holds the model, the changed potency, an added flag, and the
 * full current selection.
 */
package melvetix.android.strains.review.compose.potency

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ext.formatAsPercentage
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.mobile.models.strain.Cannabinoid

class PotencyVH(parent: ViewGroup) : MappingViewHolder<PotencyVM>(parent, R.layout.viewholder_compose_review_potency) {

  private val potencyInputView: PotencyInputView by bind(R.id.potency_inputview)

  init {
    potencyInputView.apply {
      potencyFormatter = {  cannabinoid: Cannabinoid, value: Double -> "$cannabinoid ${value.formatAsPercentage(localeProvider.getLocale().locale)}"}
    }
  }

  /**
   * Listeners are replaced on each bind, so only the latest events subject receives changes.
   */
  override fun bind(vm: PotencyVM, events: PublishSubject<Any>) {
       potencyInputView.apply {
        potencyAddedListener = {
          potency -> events.onNext(ComposeReviewFormChangedEvent.PotencyChanged(vm, potency, true, potencyInputView.getSelectedPotencies()))}
        potencyRemovedListener = {
          potency -> events.onNext(ComposeReviewFormChangedEvent.PotencyChanged(vm, potency, false, potencyInputView.getSelectedPotencies()))}
      }
  }
}
