package melvetix.android.shop.legacy

import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.ordering.OrderMethod

internal val OrderMethod.inverse
    get() = when (this) {
        OrderMethod.PICKUP -> OrderMethod.DELIVERY
        OrderMethod.DELIVERY -> OrderMethod.PICKUP
    }

/**
 * Only groupKey and value are sent to the API, so labels are blanked.
 */
internal fun Collection<MenuFilterOption>.toApiValues() =
    map { MenuFilterOption(groupKey = it.groupKey, label = "", value = it.value) }
