package melvetix.android.core.network.model.strain

import melvetix.mobile.models.strain.StrainAward

/**
 * Returns null only when blurb and imageUrl are both null or blank.
 */
fun StrainAwardDTO.toStrainAward(): StrainAward? {
  // Return not null if SOME award info present
  if (blurb.isNullOrBlank() && imageUrl.isNullOrBlank()) return null
  val actualAward = this

  // A null part becomes an empty string, and a blank one is kept as is.
  return StrainAward(
    description = actualAward.blurb ?: "",
    imageUrl = actualAward.imageUrl ?: ""
  )
}
