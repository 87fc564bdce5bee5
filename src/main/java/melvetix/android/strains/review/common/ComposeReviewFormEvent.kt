/*
 * Models save clicks and section expand or collapse toggles on the review form as analytics
 * events. Save sends a fixed save target, while a toggle reports which header changed and in which
 * direction.
 */
package melvetix.android.strains.review.common

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.strains.review.compose.common.ExpandableSectionHeaderVM
import melvetix.android.strains.review.compose.effects.EffectsHeaderVM
import melvetix.android.strains.review.compose.effects.MedicalEffectsHeaderVM
import melvetix.android.strains.review.compose.flavor.FlavorsHeaderVM
import melvetix.android.strains.review.compose.potency.PotencyHeaderVM

sealed class ComposeReviewFormEvent {
  object SaveClicked : ComposeReviewFormEvent(), BaseEvent {
    override val analyticsPayload = AnalyticsPayloadV2("save")
  }

  data class SectionExpandChanged(
    val viewModel: ExpandableSectionHeaderVM,
    val isExpanded: Boolean
  ) : ComposeReviewFormEvent(), BaseEvent {
    override val analyticsPayload: AnalyticsPayloadV2
      get() {
        // Maps the header view model's type to a section name, and any other header type reports
        // unknown. An expanded PotencyHeaderVM gives name potency and value expand under target
        // section_header.
        val name = when (viewModel) {
          is EffectsHeaderVM -> "effect"
          is MedicalEffectsHeaderVM -> "medical_effect"
          is FlavorsHeaderVM -> "flavor"
          is PotencyHeaderVM -> "potency"
          else -> "unknown"
        }
        val value = if (isExpanded) "expand" else "collapse"
        return AnalyticsPayloadV2(
          target = "section_header",
          data = mutableMapOf("name" to name, "value" to value)
        )
      }
  }
}
