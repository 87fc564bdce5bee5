/*
 * Derives flavor options from strain tags, and picks from the review's flavors.
 */
package melvetix.android.strains.review.compose.flavor

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.review.compose.common.MultiSelectVM
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags

data class FlavorsVM(
  val strain: Strain,
  val review: StrainReview,
  val tags:  StrainTags?
) : MultiSelectVM, AnalyticalVM {
  /**
   * Selections are not merged in here, so a saved flavor absent from the tags is not among the
   * options; null tags give none.
   */
  override val options: Set<String> = tags?.flavors?.map { it.displayName }?.toSet() ?: emptySet()
  override val selectedOptions: Set<String> = review.flavors.toSet()
  override val analyticsPayload = AnalyticsPayloadV2("flavor")
}
