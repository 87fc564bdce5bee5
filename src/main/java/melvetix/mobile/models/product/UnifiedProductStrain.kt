/*
 * Describes a product's strain by id; each other field defaults to null and may be omitted when
 * decoded.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.models.strain.StrainType

@Serializable
data class UnifiedProductStrain(
    val id: Long,
    val type: StrainType? = null,
    val thcContent: Double? = null,
    val cbdContent: Double? = null,
)
