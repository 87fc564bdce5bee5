/*
 * Holds the extra key for reservation ids and a helper that builds an analytics LogEvent with the
 * given name, adding the dispensary's data when one is supplied.
 */
package melvetix.android.pickup.common

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.mobile.models.dispensary.Dispensary

object PickupSharedExtras {
  // Extras
  const val RESERVATION_ID = "reservation_id"

  fun dispensaryEvent(dispensary: Dispensary?, eventName: String) = LogEvent.create(eventName).apply {
    // With a null dispensary the event is created without any dispensary fields.
    if (dispensary != null) putAll(dispensary.toData())
  }
}
