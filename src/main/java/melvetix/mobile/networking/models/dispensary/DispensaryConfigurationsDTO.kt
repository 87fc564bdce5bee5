package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to null, so payloads missing any key still decode; null means absent, not
 * false.
 */
@Serializable
data class DispensaryConfigurationsDTO(
    val adEnabled: Boolean? = null,
    val ctaEnabled: Boolean? = null,
    val dealEnabled: Boolean? = null,
    val deliveryEnabled: Boolean? = null,
    val imageEnabled: Boolean? = null,
    val inStoreCartEnabled: Boolean? = null,
    val melvetixListEnabled: Boolean? = null,
    val logoEnabled: Boolean? = null,
    val newFlagEnabled: Boolean? = null,
    val offerEnabled: Boolean? = null,
    val pickupEnabled: Boolean? = null,
    val pickupReadinessEnabled: Boolean? = null,
    val preorderEnabled: Boolean? = null,
)
