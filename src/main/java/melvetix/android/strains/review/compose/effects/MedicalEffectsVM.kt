/*
 * Builds the medical-effect picker's option set and current picks from a review and optional
 * strain tags.
 */
package melvetix.android.strains.review.compose.effects

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.review.compose.common.MultiSelectVM
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags

class MedicalEffectsVM(
  val strain: Strain,
  val review: StrainReview,
  private val tags:  StrainTags?
) : MultiSelectVM, AnalyticalVM {
  override val selectedOptions: Set<String> = review.benefits.toSet()
  /**
   * Selected benefits are unioned in, so a pick absent from the tags still appears; null tags
   * leave only the review's benefits.
   */
  override val options: Set<String> = (tags?.wellnessEffects?.map { it.displayName }?.toSet() ?: emptySet()).plus(selectedOptions)
  override val analyticsPayload = AnalyticsPayloadV2("medical_effect")
}
