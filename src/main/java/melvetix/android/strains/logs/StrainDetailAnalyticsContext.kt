/*
 * Adds strain screen logging to AnalyticsContext. Each helper passes a fixed event name, and
 * sometimes a label map, to the inherited logOpen, logTap or logImpression. The extras() method
 * supplies the strain's slug and id to go with those events.
 */
package melvetix.android.strains.logs

import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.strain.Strain

@Deprecated("")
interface StrainDetailAnalyticsContext : AnalyticsContext {

  val strain: Strain

  /**
   * This returns an empty map when strain equals Strain.NONE, so no slug or id keys are sent.
   * Otherwise both keys are always present.
   */
  override fun extras(): Map<String, Any> =
    if (strain == Strain.NONE) emptyMap() else mapOf(
      "slug" to strain.slug,
      "id" to strain.id,
    )

  fun logOpenStrain() = logOpen()
  fun logStrainShare() = logTap("strain_share")
  fun logStrainFavoriteTap() = logTap("strain_favorite")
  fun logStrainReviewLinkTap() = logTap("review_link")
  fun logTopEffectTap() = logTap("top_effect")
  fun logTopFlavorTap() = logTap("top_flavor")

  /**
   * The label is lowercased before sending, and the tap variant below does the same, so "Nearby"
   * and "NEARBY" report one value.
   */
  fun logStrainAvailableNearbyImpression(label: String) =
    logImpression("strain_available_nearby", mapOf("label" to label.lowercase()))

  fun logStrainAvailableNearbyTap(label: String) =
    logTap("strain_available_nearby", mapOf("label" to label.lowercase()))

  fun logWriteReviewCtaImpression() = logImpression("write_review_cta")
  fun logWriteReviewCtaTap() = logTap("write_review_cta")

  fun logReadAllReviewsTap() = logTap("read_all_reviews")

  fun logLineageTreeTap() = logTap("lineage_tree")
  fun logLineageTreeImpression() = logImpression("lineage_tree")

  fun logStrainReviewsEmptyStateImpression() = logImpression("strain_reviews_empty_state")

  object Keys {
    const val TARGET_LINEAGE = "lineage"
  }
}
