/*
 * Flattens a MenuItemStrainDTO into Strain, replacing each missing value with a neutral default: 0
 * for numbers, an empty string for text, an empty list for terpene details.
 */
package melvetix.android.core.network.model.menu

import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.StrainType

public fun MenuItemStrainDTO.toStrain(): Strain {
  // Widening keeps the float's exact value, so 4.7f becomes 4.699999809265137 rather than 4.7.
  val rating: Double = this.averageRating?.toDouble() ?: 0.0
  val strainType: StrainType = StrainType.parse(category ?: "")
  val description: String = description ?: ""
  val descriptionPlain: String = descriptionPlain ?: ""
  val id: Long = this.id ?: 0L
  val name: String = name ?: ""
  val reviewCount: Int = reviewCount ?: 0
  val slug: String = slug ?: ""
  // Map keys are dropped; entries whose conversion returns null are skipped, and the list follows
  // the map's iteration order.
  val terpeneDetails: List<StrainTerpeneDetails> = terps?.entries?.mapNotNull {
      it.value.toStrainTerpeneDetails() } ?: emptyList()
  val topEffect: String = topEffect ?: ""
  // Fall back to the stock image when no nug image is set
  val nugImageUrl: String = nugImage ?: stockNugImage ?: ""
  val stockImageUrl: String = stockNugImage ?: ""

  return Strain(
      averageRating = rating,
      category = strainType,
      reviewCount = reviewCount,
      slug = slug,
      description = description,
      descriptionPlain = descriptionPlain,
      id = id,
      name = name,
      nugImageUrl = nugImageUrl,
      stockPhotoPortraitUrl = stockImageUrl,
      details = terpeneDetails,
      topEffect = topEffect
  )
}
