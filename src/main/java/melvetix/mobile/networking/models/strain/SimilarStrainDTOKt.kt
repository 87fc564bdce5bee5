/*
 * Converts an entry to its Strain, dropping tag; null when strain absent.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.Strain

internal fun SimilarStrainDTO.toStrain(): Strain? =
  strain?.toStrain()
