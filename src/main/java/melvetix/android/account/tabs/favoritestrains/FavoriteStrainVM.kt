/*
 * Wraps a favorite strain as a list model. Its name and rating are copied once at construction,
 * along with a one-decimal rating label and an analytics payload built from the strain's id and
 * slug.
 */
package melvetix.android.account.tabs.favoritestrains

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.strain.Strain

data class FavoriteStrainVM(
  val strain: Strain,
  val url: String
) : MappingModel<FavoriteStrainVM>, AnalyticalVM {
  val name: String
  val rating: Double
  val ratingText: String

  override val analyticsPayload: AnalyticsPayloadV2

  init {
    name = strain.name
    rating = strain.rating
    // The format rounds to one decimal, so 4.26 becomes "4.3". It uses the default locale, so the
    // separator may be a comma.
    ratingText = String.format("%.1f", strain.rating)
    analyticsPayload = AnalyticsPayloadV2(
      "strain",
      mutableMapOf(
        "id" to strain.id,
        "slug" to strain.slug
      ),
      "strains"
    )
  }

  override fun areItemsTheSame(other: FavoriteStrainVM) = super.areItemsTheSame(other)

  override fun areContentsTheSame(other: FavoriteStrainVM) = super.areContentsTheSame(other)
}
