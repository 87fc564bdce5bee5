/*
 * Defines the change events that the review compose form emits, most of which can build their own
 * analytics payload. Single-select and multi-select events start from their view model's payload
 * and write the chosen option into its data map. Effect events add an add_ prefix to the target
 * when an option is added, and potency events add add_ or remove_. Private toggles build a fixed
 * payload. Rating and text changes don't implement BaseEvent, so they carry no payload.
 */
package melvetix.android.strains.review.common

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.strains.review.compose.consumptionform.ConsumptionFormVM
import melvetix.android.strains.review.compose.consumptionmethod.ConsumptionMethodVM
import melvetix.android.strains.review.compose.effects.MedicalEffectsVM
import melvetix.android.strains.review.compose.flavor.FlavorsVM
import melvetix.android.strains.review.compose.potency.PotencyVM
import melvetix.mobile.models.strain.StrainPotency

sealed class ComposeReviewFormChangedEvent {

  class ConsumptionMethodChanged(
    override val viewModel: ConsumptionMethodVM,
    override val newOption: String
  ) : ComposeReviewFormChangedEvent(), SingleSelectChangedEvent

  class ConsumptionFormChanged(
    override val viewModel: ConsumptionFormVM,
    override val newOption: String
  ) : ComposeReviewFormChangedEvent(), SingleSelectChangedEvent

  class RatingChanged(val newRating: Double) : ComposeReviewFormChangedEvent()
  class ReviewTextChanged(val reviewText: String) : ComposeReviewFormChangedEvent()

  open class EffectChanged(
    override val viewModel: AnalyticalVM,
    override val option: String,
    override val isChecked: Boolean,
    override val checkedOptions: List<String>,
    val added: Boolean
  ) : ComposeReviewFormChangedEvent(), MultiSelectChangedEvent {
    /**
     * Starts from the multi-select payload and changes only the target. An added effect with
     * target effect becomes add_effect, and a removal keeps effect. The copy keeps the value and
     * is_selected entries.
     */
    override val analyticsPayload: AnalyticsPayloadV2
      get() {
        val payload = super.analyticsPayload

        val target = if (added) {
          "add_${payload.target}"
        } else {
          payload.target
        }

        return payload.copy(target = target)
      }
  }

  /**
   * Keeps the EffectChanged payload rules and narrows the view model to MedicalEffectsVM.
   */
  class MedicalEffectChanged(
    viewModel: MedicalEffectsVM,
    option: String,
    isChecked: Boolean,
    checkedOptions: List<String>,
    added: Boolean
  ) : EffectChanged(viewModel, option, isChecked, checkedOptions, added)

  /**
   * Uses the default multi-select payload, so flavor targets never get an add_ prefix.
   */
  class FlavorChanged(
    override val viewModel: FlavorsVM,
    override val option: String,
    override val isChecked: Boolean,
    override val checkedOptions: List<String>
  ) : ComposeReviewFormChangedEvent(), MultiSelectChangedEvent

  class PotencyChanged(
    val viewModel: PotencyVM,
    val potency: StrainPotency,
    val added: Boolean,
    val potencies: List<StrainPotency>
  ) : ComposeReviewFormChangedEvent(), BaseEvent {
    /**
     * Both branches prefix the view model's target, so target potency with added false gives
     * remove_potency. The data holds only this potency's string form and leaves out the potencies
     * list.
     */
    override val analyticsPayload: AnalyticsPayloadV2
      get() {
        val target = if(added) {
          "add_${viewModel.analyticsPayload.target}"
        } else {
          "remove_${viewModel.analyticsPayload.target}"
        }
        return AnalyticsPayloadV2(
          target = target,
          data = mutableMapOf("potency" to potency.toString())
        )
      }
  }

  class PrivateChanged(
    val isPrivate: Boolean
  ) : ComposeReviewFormChangedEvent(), BaseEvent {
    /**
     * Built once at construction from isPrivate.
     */
    override val analyticsPayload = AnalyticsPayloadV2(
      target = "private",
      data = mutableMapOf("value" to isPrivate)
    )
  }

  interface SingleSelectChangedEvent : BaseEvent {
    val viewModel: AnalyticalVM
    val newOption: String

    override val analyticsPayload: AnalyticsPayloadV2
      get() {
        // Writes the new option under value in the view model's payload data before that payload
        // is returned, so each change event overwrites the earlier value.
        viewModel.analyticsPayload.data["value"] = newOption
        return viewModel.analyticsPayload
      }
  }

  interface MultiSelectChangedEvent : BaseEvent {
    val viewModel: AnalyticalVM
    val option: String
    val isChecked: Boolean
    val checkedOptions: List<String>

    override val analyticsPayload: AnalyticsPayloadV2
      get() {
        // Both keys are written again on each event; checkedOptions is not put into the payload.
        viewModel.analyticsPayload.data["value"] = option
        viewModel.analyticsPayload.data["is_selected"] = isChecked

        return viewModel.analyticsPayload
      }
  }
}
