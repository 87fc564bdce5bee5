@file:JvmName("MenuItemStrainDTOKt")

package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainType

// Missing values fall back to empty strings, zero counts and an id of -1.
fun MenuItemStrainDTO.toStrain(): Strain = Strain(
    description = description ?: "",
    descriptionPlain = descriptionPlain ?: "",
    id = id ?: -1L,
    rating = averageRating ?: 0.0,
    reviewCount = reviewCount ?: 0,
    slug = slug ?: "",
    type = StrainType.parse(category ?: "")
)
