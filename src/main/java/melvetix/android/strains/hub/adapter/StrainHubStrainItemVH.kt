/*
 * Shows one strain card through Compose inside a RecyclerView row and reports taps as click
 * events. bind stores the card model in Compose state and rebuilds the click callback.
 * onAttachedToWindow sets the composable content, which reads that state, so a later bind redraws
 * the card without setting the content again. Until a model is bound, the card draws nothing.
 */
package melvetix.android.strains.hub.adapter

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.databinding.ViewholderStrainHubStrainItemBinding
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.ui.strain.StrainCardOrientation
import melvetix.mobile.models.strain.Strain

class StrainHubStrainItemVH(parent: ViewGroup) : MappingViewHolder<StrainHubStrainItemVM>(parent, R.layout.viewholder_strain_hub_strain_item) {
  private val viewBinding =
    ViewholderStrainHubStrainItemBinding.bind(itemView)

  /**
   * Holding the model in Compose state makes a rebind recompose the card with the new strain.
   */
  private val viewModelState: MutableState<ComposeStrainCardViewModel?> = mutableStateOf(null)
  /**
   * The listener is read at tap time, so a tap always reports the most recently bound strain.
   */
  private var clickListener: (() -> Unit)? = null

  override fun onAttachedToWindow(viewModel: StrainHubStrainItemVM, position: Int) {
    super.onAttachedToWindow(viewModel, position)
    viewBinding.composeView.setBotanicContent {
      viewModelState.value?.let { viewModel ->
        ComposeStrainCard(model = viewModel, orientation = StrainCardOrientation.HORIZONTAL, onClick = { clickListener?.invoke() })
      }
    }
  }

  override fun bind(viewModel: StrainHubStrainItemVM, events: PublishSubject<Any>) {
    // Each bind replaces the listener, which pushes an event carrying the bound strain onto the
    // adapter's shared subject.
    clickListener = { events.onNext(StrainHubClickEvent(viewModel.cardViewModel.strain)) }
    viewModelState.value = viewModel.cardViewModel
  }

  /**
   * Carries the tapped strain, and by default tags analytics with target strain_card and the
   * strain's id and slug.
   */
  data class StrainHubClickEvent(
    val strain: Strain,
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2(
      target = "strain_card",
      data = mutableMapOf("id" to strain.id, "slug" to strain.slug)
    )
  ) : BaseEvent
}
