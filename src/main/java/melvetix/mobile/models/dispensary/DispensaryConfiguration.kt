/*
 * Holds a set of on/off feature flags for a dispensary, read and written with
 * kotlinx.serialization.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to false, so a payload that omits a key decodes with that feature turned
 * off.
 */
@Serializable
data class DispensaryConfiguration(
    val adEnabled: Boolean = false,
    val ctaEnabled: Boolean = false,
    val dealEnabled: Boolean = false,
    val deliveryEnabled: Boolean = false,
    val imageEnabled: Boolean = false,
    val inStoreCartEnabled: Boolean = false,
    val melvetixListEnabled: Boolean = false,
    val logoEnabled: Boolean = false,
    val newFlagEnabled: Boolean = false,
    val offerEnabled: Boolean = false,
    val pickupEnabled: Boolean = false,
    val pickupReadinessEnabled: Boolean = false,
    val preorderEnabled: Boolean = false,
)
