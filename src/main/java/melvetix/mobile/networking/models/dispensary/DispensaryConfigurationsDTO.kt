/*
 * Decodes a dispensary's feature flags from a network payload into a DTO whose fields may all be
 * missing, then converts it to the non-null DispensaryConfiguration model.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable
import melvetix.mobile.models.dispensary.DispensaryConfiguration

/**
 * Every field defaults to null, so decoding accepts payloads that omit any flag; an omitted key
 * and an explicit null both end up as null.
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

/**
 * Each flag maps by name, and null becomes false, so a feature is on only when the payload sends
 * true. Example: {"pickupEnabled": true} gives pickupEnabled = true and the other twelve false.
 */
fun toDispensaryConfiguration(dto: DispensaryConfigurationsDTO) =
    DispensaryConfiguration(
        adEnabled = dto.adEnabled ?: false,
        ctaEnabled = dto.ctaEnabled ?: false,
        dealEnabled = dto.dealEnabled ?: false,
        deliveryEnabled = dto.deliveryEnabled ?: false,
        imageEnabled = dto.imageEnabled ?: false,
        inStoreCartEnabled = dto.inStoreCartEnabled ?: false,
        melvetixListEnabled = dto.melvetixListEnabled ?: false,
        logoEnabled = dto.logoEnabled ?: false,
        newFlagEnabled = dto.newFlagEnabled ?: false,
        offerEnabled = dto.offerEnabled ?: false,
        pickupEnabled = dto.pickupEnabled ?: false,
        pickupReadinessEnabled = dto.pickupReadinessEnabled ?: false,
        preorderEnabled = dto.preorderEnabled ?: false,
    )
