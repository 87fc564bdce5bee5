/*
 * Lists the about tab's user actions as events, each fixing its analytics target; the photo and
 * license-link events also carry what was tapped.
 */
package melvetix.android.dispensary.about

import melvetix.mobile.models.dispensary.Photo

sealed class AboutTabEvents : AboutTabBaseEvent {
  /**
   * Actions without data are objects, so one shared instance serves each.
   */
  object AddressClickEvent : AboutTabEvents() {
    override val analyticsTarget: String = "directions"
  }

  object ShowAllUpdatesClickEvent : AboutTabEvents() {
    override val analyticsTarget: String = "updates_view_all"
  }

  object ViewAllPhotosClickEvent : AboutTabEvents() {
    override val analyticsTarget: String = "photo_view_all"
  }

  object EmailClickEvent : AboutTabEvents() {
    override val analyticsTarget: String = "email"
  }

  object PhoneClickEvent : AboutTabEvents() {
    override val analyticsTarget: String = "phone"
  }

  object WebsiteClickEvent : AboutTabEvents() {
    override val analyticsTarget: String = "website"
  }

  class PhotoClickEvent(val photo: Photo) : AboutTabEvents() {
    override val analyticsTarget: String = "photo"
  }

  /**
   * As a data class, two events with the same url compare equal, unlike photo events.
   */
  data class LicenseVerificationLinkClickEvent(val url: String) : AboutTabEvents() {
    override val analyticsTarget: String = "aglc_licensee_search"
  }
}
