/*
 * Maps the nullable feature-flag payload onto the non-null DispensaryConfiguration domain model,
 * treating every flag the server leaves out as disabled.
 */
package melvetix.mobile.networking.models.common.dispensary

import melvetix.mobile.models.dispensary.DispensaryConfiguration

/**
 * Each of the thirteen flags falls back to false when it is null. An empty payload therefore
 * yields a configuration with every feature switched off.
 */
public fun DispensaryConfigurationsDTO.toDispensaryConfiguration(): DispensaryConfiguration =
    DispensaryConfiguration(
        adEnabled = adEnabled ?: false,
        ctaEnabled = ctaEnabled ?: false,
        dealEnabled = dealEnabled ?: false,
        deliveryEnabled = deliveryEnabled ?: false,
        imageEnabled = imageEnabled ?: false,
        inStoreCartEnabled = inStoreCartEnabled ?: false,
        melvetixListEnabled = melvetixListEnabled ?: false,
        logoEnabled = logoEnabled ?: false,
        newFlagEnabled = newFlagEnabled ?: false,
        offerEnabled = offerEnabled ?: false,
        pickupEnabled = pickupEnabled ?: false,
        pickupReadinessEnabled = pickupReadinessEnabled ?: false,
        preorderEnabled = preorderEnabled ?: false,
    )
