/*
 * Converts a terpene DTO to details, returning null when Terpene.parse returns null for the name;
 * a null score becomes 0.0.
 */
@file:JvmName("TerpeneDTOKt")

package melvetix.android.core.network.model.menu

import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.Terpene

fun TerpeneDTO.toStrainTerpeneDetails(): StrainTerpeneDetails? {
  val terpene = Terpene.parse(name ?: "") ?: return null
  return StrainTerpeneDetails(terpene, (score ?: 0f).toDouble())
}
