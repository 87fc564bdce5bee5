/*
 * Pairs a strain, defaulting to Strain.NONE, with a tag and an order number.
 */
package melvetix.android.core.model.strain

import melvetix.mobile.models.strain.Strain

data class TaggedStrain(
    val strain: Strain = Strain.NONE,
    val tag: String = "",
    val order: Int = 0
)
