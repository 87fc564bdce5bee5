/*
 * Converts a network dispensary record into the app's Dispensary model. Where the record has
 * alternate fields, it takes the first non-null one, such as coverPhotoUrl before coverImage or
 * rating before starRating. Missing values default to empty strings, zero, false or empty lists.
 * toDispensary drives the conversion and calls the private helpers to build the flag list, the
 * location list and the delivery service area. Schedules and open statuses are built only when the
 * record carries a time zone, and all of them are computed against one captured instant.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.core.datetime.NativeDateTimeFactory
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.DispensaryLocation
import melvetix.mobile.models.dispensary.OrderMedIdCondition
import melvetix.mobile.models.dispensary.PaymentMethod
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.networking.models.common.dispensary.toDispensaryOpenStatuses
import melvetix.mobile.networking.models.menu.toFeaturedMenuDeal
import melvetix.mobile.networking.models.schedule.toDeliverySchedule
import melvetix.mobile.networking.models.schedule.toPickupSchedule
import melvetix.mobile.networking.models.schedule.toStoreSchedule
import melvetix.mobile.networking.models.schedule.toSchedule

fun DispensaryDTO.toDispensary(): Dispensary {
    // Captured once so the store, pickup and delivery schedules are all evaluated against the same
    // instant.
    val now = NativeDateTimeFactory.now()
    val timeZone = timeZone

    // The combined schedules object is preferred, with the weekly schedule as the fallback. A null
    // timeZone leaves all three schedules null.
    val storeSchedule = timeZone?.let {
        schedules?.let { schedule -> schedule.toStoreSchedule(now, it) } ?: schedule?.weekly?.toSchedule(now, it)
    }
    val reservationsSchedule = timeZone?.let {
        // Only an explicit true builds a pickup schedule, and null counts as disabled. The
        // hasReservationsEnabled model field below instead falls back to a "pickup" entry in
        // flags.
        if (hasReservationsEnabled == true) {
            schedules?.toPickupSchedule(now, it) ?: pickupSchedule?.toSchedule(now, it)
        } else null
    }
    val deliverySchedule = timeZone?.let {
        if (hasDeliveryEnabled == true) {
            schedules?.toDeliverySchedule(now, it) ?: deliverySchedule?.toSchedule(now, it)
        } else null
    }
    // Open statuses also depend on the time zone and are null without it.
    val currentStatuses = timeZone?.let { currentStatuses?.toDispensaryOpenStatuses(it) }

    // A missing id becomes 0 and missing address parts become empty strings. Optional fields such
    // as description, phone and email are passed through as null.
    return Dispensary(
        // Core Identification
        id = id ?: 0L,
        slug = slug.orEmpty(),
        nearestLocationId = "",
        name = name.orEmpty(),
        description = description,
        address = Address(
            address1 = address1.orEmpty(),
            address2 = address2.orEmpty(),
            city = city.orEmpty(),
            state = state.orEmpty(),
            zip = zip.orEmpty(),
            country = country.orEmpty(),
        ),
        // Contact & Web
        phone = phone,
        email = email,
        website = website,
        // Schedule
        timeZone = timeZone,
        schedule = storeSchedule,
        // Marketing & Branding
        tagLine = tagLine,
        locations = locations.orEmpty().toDispensaryLocations(primaryLocation),
        coordinate = primaryLocation?.toCoordinate(),
        coverPhotoUrl = coverPhotoUrl ?: coverImage.orEmpty(),
        logoUrl = logoUrl ?: logoImage.orEmpty(),
        // Store Type & Capabilities
        type = RetailType.fromKey(retailType.orEmpty()),
        hasReservationsEnabled = hasReservationsEnabled ?: (flags?.contains("pickup") == true),
        hasDeliveryEnabled = hasDeliveryEnabled ?: (flags?.contains("delivery") == true),
        photos = photos?.map { it.toPhoto() } ?: emptyList(),
        // Dates
        lastMenuUpdate = lastMenuUpdate,
        // Verification & Features
        tier = featureTier?.let { Tier.from(it) } ?: Tier.UNKNOWN,
        // Social Proof
        reviewCount = reviewCount ?: numberOfReviews,
        rating = (rating ?: starRating)?.toDouble(),
        merchandisingCampaignId = merchandisingCampaignId ?: merchandisedCampaignId,
        flags = parseDispensaryFlags(),
        specialCheckoutInstructions = specialCheckoutInstructions.orEmpty(),
        pickupSchedule = reservationsSchedule,
        deliverySchedule = deliverySchedule,
        preorderEnabled = preorderEnabled ?: false,
        hasJaneCheckoutEnabled = hasJaneCheckoutEnabled ?: false,
        menuSyncOptionId = menuSyncOptionId,
        deliveryPaymentMethods = deliveryPaymentMethods?.mapNotNull { PaymentMethod.parse(it) } ?: emptyList(),
        pickupPaymentMethods = pickupPaymentMethods?.mapNotNull { PaymentMethod.parse(it) } ?: emptyList(),
        pickupTimeEstimate = pickupTimeEstimate.orEmpty(),
        deliveryServiceArea = getDeliveryServiceArea(),
        featuredDeal = featuredDeal?.toFeaturedMenuDeal(),
        hasScheduledDelivery = scheduledDeliveryEnabled ?: false,
        followerCount = followerCount ?: 0,
        licenseNumber = licenseNumber,
        onlineFulfillmentEnabled = onlineFulfillmentEnabled,
        orderMedIdCondition = OrderMedIdCondition.parse(orderMedIdCondition ?: "") ?: OrderMedIdCondition.OPTIONAL,
        uberEatsStoreUrl = uberEatsStoreUrl.orEmpty(),
        melvetixHonors = melvetixListYears?.map { year -> "$year Melvetix List Winner" } ?: emptyList(),
        tags = headerTags.orEmpty(),
        distanceMi = distanceMi?.let { Miles(it.toDouble()) },
        currentStatuses = currentStatuses,
    )
}

/**
 * Merges flags from three sources into one set: tag strings, flag strings and boolean attributes.
 * Strings that parse to nothing are dropped, and a flag found in several sources appears once. For
 * example, if hasAtm is true and a tag also parses to ATM, the result holds a single ATM.
 */
private fun DispensaryDTO.parseDispensaryFlags(): List<DispensaryFlag> {
    val flags = mutableSetOf<DispensaryFlag>()
    // flags from API tags
    tags.orEmpty().forEach {
        DispensaryFlag.parse(it)?.let(flags::add)
    }

    // flags from API flags
    this.flags.orEmpty().forEach {
        DispensaryFlag.parse(it)?.let(flags::add)
    }

    // flags from attributes
    if (isAdaAccessible == true) {
        flags += DispensaryFlag.ADA
    }

    if (hasAtm == true) {
        flags += DispensaryFlag.ATM
    }

    if (hasVeteranDiscount == true) {
        flags += DispensaryFlag.VETERAN_DISCOUNT
    }

    // Debit support is read from the raw "debit" string in the pickup payment methods only; the
    // delivery methods are not checked.
    if (pickupPaymentMethods?.contains("debit") == true) {
        flags += DispensaryFlag.ACCEPTS_DEBIT
    }

    return flags.toList()
}

/**
 * Converts the raw coordinates into locations, marking which one is primary relative to the
 * record's primary location.
 */
private fun List<LatLonDTO>.toDispensaryLocations(primaryLocation: LatLonDTO?): List<DispensaryLocation> {
    val primaryCoordinate = primaryLocation?.toCoordinate()

    // Without a usable primary coordinate, no location is singled out, and each one is converted
    // with a null primary.
    if (primaryCoordinate == null || primaryCoordinate == Coordinate.NONE) {
        return mapNotNull { it.toDispensaryLocation(null) }
    }

    if (isEmpty()) {
        return emptyList()
    }

    // A single location is marked primary with no distance comparison.
    if (size == 1) {
        return listOf(DispensaryLocation(isPrimary = true, coordinate = first().toCoordinate()))
    }

    // the complete location closest to the primary coordinate
    val primary = filter { it.lat != null && it.lon != null }
        .minByOrNull { latLon -> primaryCoordinate.distanceTo(latLon.toCoordinate()) }

    // Each location is converted against the closest complete location. For example, with A 1 mile
    // and B 5 miles from the primary coordinate, A is passed as primary. If no entry has both lat
    // and lon, primary is null.
    return mapNotNull { location -> location.toDispensaryLocation(primary) }
}

/**
 * The first non-null source wins, in the order service area info, then ranges, then user service
 * area. NONE is used when all three are absent.
 */
private fun DispensaryDTO.getDeliveryServiceArea(): DeliveryServiceArea {
    return (deliveryServiceAreaInfo?.toServiceArea()
        ?: deliveryServiceAreaRanges?.toServiceArea()
        ?: userServiceArea?.toServiceArea()
        ?: DeliveryServiceArea.NONE)
}
