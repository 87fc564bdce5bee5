@file:JvmName("LegacyDispensaryMarkerKt")

package melvetix.android.finder.map

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag

// Delivery is flagged for the dispensary but not handled through its own delivery service
val Dispensary.hasThirdPartyDelivery: Boolean
  get() = !hasDeliveryEnabled && DispensaryFlag.DELIVERY in flags
