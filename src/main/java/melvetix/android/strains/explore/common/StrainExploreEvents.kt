/*
 * Events the strain explore screen emits; the header-click case carries a slug.
 */
package melvetix.android.strains.explore.common

sealed class StrainExploreEvents {
  data class SOTYHeaderClicked(val slug: String) : StrainExploreEvents()
}
