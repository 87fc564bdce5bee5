/*
 * Bundles store, delivery and pickup open statuses; any absent key decodes to null.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryOpenStatuses(
  val store: DispensaryOpenStatus? = null,
  val delivery: DispensaryOpenStatus? = null,
  val pickup: DispensaryOpenStatus? = null,
)
