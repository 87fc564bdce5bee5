@file:JvmName("ShopViewModelKt")

package melvetix.android.shop

import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.ordering.OrderMethod

/**
 * The when covers both methods with no else, so a new OrderMethod value must be added here.
 */
internal val OrderMethod.inverse: OrderMethod
  get() = when (this) {
    OrderMethod.PICKUP -> OrderMethod.DELIVERY
    OrderMethod.DELIVERY -> OrderMethod.PICKUP
  }

// Keeps only the group key and value of each option; the label is left blank.
internal fun Collection<MenuFilterOption>.toApiValues(): List<MenuFilterOption> =
    this.map { MenuFilterOption(groupKey = it.groupKey, label = "", value = it.value) }
