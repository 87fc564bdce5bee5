/*
 * Links a followed dispensary to its follow time and SMS update settings.
 */
package melvetix.android.core.model.user

import java.time.ZonedDateTime

import melvetix.mobile.models.dispensary.Dispensary

data class FollowedDispensary(
  val dispensary: Dispensary = Dispensary.NONE,
  val followedDate: ZonedDateTime = ZonedDateTime.now(),
  val receiveSmsUpdates: Boolean = false,
  val supportsSmsNotifications: Boolean = false,
)
