package melvetix.mobile.models.dispensary

val Dispensary.isIndigenous: Boolean
    get() = flags.contains(DispensaryFlag.INDIGENOUS)

val Dispensary.isMelvetixListWinner: Boolean
    get() = flags.contains(DispensaryFlag.MELVETIX_LIST_BADGE)

/**
 * A dispensary flagged with both DELIVERY and STOREFRONT is not delivery-only.
 */
val Dispensary.isDeliveryOnly: Boolean
    get() = flags.contains(DispensaryFlag.DELIVERY)
            && !flags.contains(DispensaryFlag.STOREFRONT)
