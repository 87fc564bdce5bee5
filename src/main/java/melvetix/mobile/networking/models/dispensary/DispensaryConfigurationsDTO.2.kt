package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.DispensaryConfiguration

/**
 * Every flag the DTO leaves null maps to false, so a configuration field absent from the response
 * turns that feature off.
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
