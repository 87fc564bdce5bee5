/*
 * Maps offer availability payloads into app models from the top down. The wrapper fills defaults,
 * each fulfilment kind's amounts are filtered, and each amount is kept only when it is complete.
 */
package melvetix.mobile.networking.models.product

import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.OfferAvailability
import melvetix.mobile.models.product.OfferAvailabilityAmounts
import melvetix.mobile.models.product.ProductOfferAvailability

fun ProductOfferAvailabilityDTO.toProductOfferAvailability(): ProductOfferAvailability {
    return ProductOfferAvailability(
        availability = availability?.toOfferAvailability() ?: OfferAvailability(),
        totalOfferCount = totalOfferCount ?: 0
    )
}

fun OfferAvailabilityDTO.toOfferAvailability(): OfferAvailability {
    return OfferAvailability(
        delivery = delivery?.toOfferAvailabilityAmounts(),
        pickup = pickup?.toOfferAvailabilityAmounts()
    )
}

/**
 * Returns null, which leaves that delivery or pickup entry empty, when amounts is null or no entry
 * survives. For example, two entries where one has a blank label yield a single amount.
 */
fun OfferAvailabilityAmountsDTO.toOfferAvailabilityAmounts(): OfferAvailabilityAmounts? {
    return amounts?.mapNotNull { it.toOfferAmount() }?.takeIf { it.isNotEmpty() }?.let { list ->
        OfferAvailabilityAmounts(
            offerCount = offerCount ?: 0,
            amounts = list
        )
    }
}

fun OfferAmountDTO.toOfferAmount(): OfferAmount? {
    // A label or value that is null, empty or whitespace-only drops the entry.
    if (label == null || label.isBlank()) return null
    if (value == null || value.isBlank()) return null

    return OfferAmount(
        label = label,
        value = value
    )
}
