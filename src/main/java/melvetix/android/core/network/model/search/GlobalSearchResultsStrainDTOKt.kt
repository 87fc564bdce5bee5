/*
 * Builds a Strain from a search result, replacing missing values with -1 for id, 0 for rating and
 * count, and empty strings for text.
 */
package melvetix.android.core.network.model.search

import melvetix.mobile.models.strain.Strain

fun GlobalSearchResultsStrainDTO.toStrain(): Strain = Strain(
  null,
  shortDescriptionPlain = shortDescriptionPlain.orEmpty(),
  id = id ?: -1L,
  name = name.orEmpty(),
  nugImage = nugImage.orEmpty(),
  averageRating = averageRating ?: 0.0,
  reviewCount = reviewCount ?: 0,
  slug = slug.orEmpty(),
)
