/*
 * Defines shared FilterOption constants, each selecting one filter group by id with the value
 * "true".
 */
package melvetix.mobile.models.finder

import melvetix.mobile.models.FilterOption

object FinderFilters {
    // Filter to merchants with pickup enabled
    val pickupEnabled = FilterOption(
        groupId = "pickup-enabled",
        value = "true",
    )
    /**
     * Same shape as pickupEnabled, but targets the delivery-enabled group.
     */
    val deliveryFilter = FilterOption(
        groupId = "delivery-enabled",
        value = "true",
    )
}
