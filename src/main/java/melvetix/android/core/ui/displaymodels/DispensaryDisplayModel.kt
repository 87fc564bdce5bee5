/*
 * Turns one Dispensary into the strings, flags and enums that a dispensary screen shows. Plain
 * vals are computed once at construction, including the delivery and pickup status strings, which
 * read the current time then and do not change afterwards. Getters are computed again on every
 * read, so openStatusString and nextOpenCloseTime follow the current time. Text comes from
 * ResourceProvider, distances and the indigenous label come from LocaleProvider, and delivery
 * duration, minimum and fee come from one DeliveryServiceAreaViewModel.
 */
package melvetix.android.core.ui.displaymodels

import java.util.Locale

import melvetix.android.core.ResourceProvider
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.toFormattedString
import melvetix.android.core.ext.toSmartTimeString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.isOpen
import melvetix.android.core.model.nextClosesAt
import melvetix.android.core.model.nextOpensAt
import melvetix.android.core.model.dispensary.OrderingCapability
import melvetix.android.core.model.dispensary.deliveryOpenStatus
import melvetix.android.core.model.dispensary.formattedAddress
import melvetix.android.core.model.dispensary.isDoctor
import melvetix.android.core.model.dispensary.isDualLicensed
import melvetix.android.core.model.dispensary.isMedical
import melvetix.android.core.model.dispensary.isMedicalOnly
import melvetix.android.core.model.dispensary.isRecreational
import melvetix.android.core.model.dispensary.pickupOpenStatus
import melvetix.android.core.model.dispensary.storeOpenStatus
import melvetix.android.core.model.ext.distanceTo
import melvetix.android.core.model.ext.isValid
import melvetix.android.core.network.common.orZero
import melvetix.android.core.ui.R
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.Schedule
import melvetix.mobile.models.dispensary.getDisplayName
import melvetix.mobile.models.dispensary.format
import melvetix.mobile.models.dispensary.formatStreetLine
import melvetix.mobile.models.dispensary.isDeliveryOnly
import melvetix.mobile.models.dispensary.isIndigenous
import melvetix.mobile.ui.dispensary.ScheduleViewModel

/**
 * deviceLocation defaults to Coordinate.NONE, and in that case distance() can only use the
 * dispensary's reported distance.
 */
class DispensaryDisplayModel(
  val dispensary: Dispensary,
  val deviceLocation: Coordinate = Coordinate.NONE,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
) {

  /**
   * Built once from the dispensary's delivery service area; the three delivery getters below read
   * from this instance.
   */
  private val deliveryServiceAreaViewModel = DeliveryServiceAreaViewModel(dispensary.deliveryServiceArea, resourceProvider)

  val name: String = dispensary.name
  val imageUrl: String? = dispensary.coverImage
  val logoImageUrl: String? = dispensary.logoImage
  /**
   * A missing rating gives an empty string here, while ratingValue below uses 0, so the text can
   * be hidden while a rating bar still shows zero.
   */
  val rating: String = dispensary.starRating?.toFormattedString(1) ?: ""
  /**
   * The count is wrapped in parentheses, so 12 reviews gives "(12)".
   */
  val reviewCount: String = "(${dispensary.numberOfReviews.orZero()})"
  val ratingValue: Float = (dispensary.starRating ?: 0.0).toFloat()
  val phone: String = dispensary.phone ?: ""
  /**
   * These run the private helpers at the bottom during construction; all three return an empty
   * string for delivery-only dispensaries.
   */
  val address: String = address()
  val twoLineAddress: String = twoLineAddress()
  val shortAddress: String = shortAddress()
  val headerTags: List<String> = dispensary.headerTags
  val showAdIndicator: Boolean = dispensary.isAd
  val showPickupIndicator: Boolean = dispensary.hasReservationsEnabled
  /**
   * Only the store schedule is checked here, not the delivery or pickup schedules.
   */
  val showHours: Boolean = dispensary.schedule != null
  /**
   * Because this is evaluated once, a model kept on screen over an opening or closing time keeps
   * showing the old status.
   */
  val deliveryScheduleStatusString: String = getScheduleStatusString(dispensary.deliveryOpenStatus, dispensary.deliverySchedule)
  val pickupScheduleStatusString: String = getScheduleStatusString(dispensary.pickupOpenStatus, dispensary.pickupSchedule)

  val deliveryTimeEstimate: String
    get() = deliveryServiceAreaViewModel.duration

  val deliveryOrderMinimum: String
    get() = deliveryServiceAreaViewModel.orderMinimum

  /**
   * Only the fee depends on hasDeliveryEnabled; the time estimate and order minimum above are
   * returned regardless.
   */
  val deliveryFee: String
    get() = if (dispensary.hasDeliveryEnabled) {
      deliveryServiceAreaViewModel.feeVariant2
    } else {
      ""
    }

  /**
   * The checks run in order, so a dispensary with reservations or delivery enabled is FreeOnline
   * even if it also has the DELIVERY flag; the flag alone gives ThirdParty.
   */
  val orderingCapability: OrderingCapability
    get() {
      return when {
        dispensary.hasReservationsEnabled || dispensary.hasDeliveryEnabled -> {
          OrderingCapability.FreeOnline
        }
        DispensaryFlag.DELIVERY in dispensary.flags -> {
          OrderingCapability.ThirdParty
        }
        else -> {
          OrderingCapability.InStoreOnly
        }
      }
    }

  val websiteButtonLabel: String
    get() = if (dispensary.isDoctor) {
      resourceProvider.getString(R.string.clinic_website_button)
    } else {
      resourceProvider.getString(R.string.dispensary_website_button)
    }

  val emailButtonLabel: String
    get() = if (dispensary.isDoctor) {
      resourceProvider.getString(R.string.clinic_email_button)
    } else {
      resourceProvider.getString(R.string.dispensary_email_button)
    }

  val showPickupFlag: Boolean
    get() = dispensary.hasReservationsEnabled

  val showDeliveryFlag: Boolean
    get() = dispensary.hasDeliveryEnabled || (DispensaryFlag.DELIVERY in dispensary.flags)

  val showAddress: Boolean
    get() = address.isNotBlank()

  val showMedRecTag: Boolean
    get() = !dispensary.isDoctor

  val showPhoneNumber: Boolean
    get() = !dispensary.phone.isNullOrBlank()

  val showWebsiteButton: Boolean
    get() = !dispensary.website.isNullOrBlank()

  val showEmailButton: Boolean
    get() = !dispensary.email.isNullOrBlank()

  /**
   * The first match wins, so the indigenous label takes precedence over any license flags. A
   * dispensary that is both medical and recreational gets the dual label even when it is not
   * flagged dual-licensed. When nothing matches, the result is empty.
   */
  val licenseLabel: String
    get() = when {
      dispensary.isIndigenous -> {
        // Uppercasing with Locale.ROOT keeps the result independent of the device's language
        // rules.
        localeProvider.getIndigenousString().uppercase(Locale.ROOT)
      }
      dispensary.isDualLicensed ||
          (dispensary.isMedical && dispensary.isRecreational) -> {
        resourceProvider.getString(R.string.license_label_dual)
      }
      dispensary.isMedicalOnly -> {
        resourceProvider.getString(R.string.license_label_med)
      }
      dispensary.isRecreational -> {
        resourceProvider.getString(R.string.license_label_rec)
      }
      else -> ""
    }

  val showLicenseNumber: Boolean
    get() = !dispensary.licenseNumber.isNullOrBlank()

  val licenseNumberLabel: String
    get() = resourceProvider.getString(R.string.dispensary_license_label, dispensary.licenseNumber ?: "")

  val pickupTimeEstimate: String
    get() = dispensary.pickupTimeEstimate

  @Deprecated("")
  val showDistance: Boolean
    get() = (dispensary.hasReservationsEnabled || !dispensary.isDeliveryOnly) &&
        deviceLocation.isValid() &&
        dispensary.primaryLocation.isValid()

  val openStatus: OpenStatus
    get() {
      val storeOpenStatus = dispensary.storeOpenStatus
      val pickupOpenStatus = dispensary.pickupOpenStatus

      // A closed store whose pickup accepts preorders is reported as PREORDER; every other case
      // returns the store status unchanged.
      if (storeOpenStatus == OpenStatus.CLOSED && pickupOpenStatus == OpenStatus.PREORDER) {
        return OpenStatus.PREORDER
      }

      return storeOpenStatus
    }

  val openStatusString: String
    get() {
      val storeOpenStatus = dispensary.storeOpenStatus
      val pickupOpenStatus = dispensary.pickupOpenStatus

      // This is the same rule as openStatus, and in that case the text is built from the pickup
      // schedule instead of the store schedule.
      if (storeOpenStatus == OpenStatus.CLOSED && pickupOpenStatus == OpenStatus.PREORDER) {
        return getScheduleStatusString(pickupOpenStatus, dispensary.pickupSchedule)
      }
      return getScheduleStatusString(storeOpenStatus, dispensary.schedule)
    }

  val nextOpenCloseTime: String
    get() {
      val schedule = dispensary.schedule
      // An open store shows its next closing time, and any other store shows its next opening
      // time; each is empty when that time is unknown.
      return if (schedule.isOpen()) {
        createNextCloseTimeText()
      } else {
        createNextOpenTimeText()
      }
    }

  val pickupPaymentMethodsString: String
    get() = dispensary.pickupPaymentMethods.joinToString(", ") {
      it.getDisplayName()
    }

  val deliveryPaymentMethodsString: String
    get() = dispensary.deliveryPaymentMethods.joinToString(", ") {
      it.getDisplayName()
    }

  // Falls back to the dispensary's reported distance when a location is not usable.
  fun distance(): String {
    // Delivery-only dispensaries return before any location is checked.
    if (dispensary.isDeliveryOnly) return ""
    // When there is no primary location, the address coordinate is used.
    val primaryLocation = dispensary.primaryLocation ?: dispensary.address?.coordinate
    val distanceMi = dispensary.distanceMi
    return when {
      // A live device-to-store distance is preferred over the reported distanceMi. Both are passed
      // to distanceString in meters, with miles converted first.
      deviceLocation.isValid() && primaryLocation.isValid()
      -> resourceProvider.getString(R.string.label_suffix_away, localeProvider.distanceString(deviceLocation.distanceTo(primaryLocation)))

      distanceMi != null
      -> resourceProvider.getString(R.string.label_suffix_away, localeProvider.distanceString(distanceMi.toMeters()))

      else
      -> ""
    }
  }

  /**
   * The order of checks matters. A schedule that is open 24 hours wins even over a preorder
   * status. A null schedule always gives the closed text. A preorder gives "preorder until" with
   * the next-opening suffix, or the generic status when that suffix is blank. Each call reads
   * DateTimeFactory.now.
   */
  private fun getScheduleStatusString(status: OpenStatus, schedule: Schedule?): String {
    return when {
      schedule?.isOpen24h(DateTimeFactory.now) == true -> resourceProvider.getString(R.string.open_24h)
      schedule == null -> resourceProvider.getString(R.string.dispensary_closed)
      status == OpenStatus.PREORDER -> {
        // A new ScheduleViewModel is created for each lookup; none is kept between calls.
        val opensAtSuffix = ScheduleViewModel(schedule).getNextOpensAtSuffix(DateTimeFactory.now)
        if (opensAtSuffix.isNotBlank()) {
          resourceProvider.getString(R.string.dispensary_preorder_until, opensAtSuffix)
        } else {
          ScheduleViewModel(schedule).getOpenStatus(DateTimeFactory.now)
        }
      }
      else -> ScheduleViewModel(schedule).getOpenStatus(DateTimeFactory.now)
    }
  }

  private fun createNextOpenTimeText(): String {
    val nextOpensAt = dispensary.schedule?.nextOpensAt
    return if (nextOpensAt != null) {
      resourceProvider.getString(R.string.text_opens_at, nextOpensAt.toSmartTimeString())
    } else {
      ""
    }
  }

  private fun createNextCloseTimeText(): String {
    val nextClosesAt = dispensary.schedule?.nextClosesAt

    return if (nextClosesAt != null) {
      resourceProvider.getString(R.string.text_closes_at, nextClosesAt.toSmartTimeString())
    } else {
      ""
    }
  }

  /**
   * Delivery-only dispensaries have no address to show, so showAddress is false for them.
   */
  private fun address() = when {
    dispensary.isDeliveryOnly -> ""
    else -> dispensary.formattedAddress
  }

  private fun twoLineAddress() = when {
    dispensary.isDeliveryOnly -> ""
    else -> dispensary.address?.format(AddressLayout.TWO_LINES, withStreet2 = true) ?: ""
  }

  private fun shortAddress() = when {
    dispensary.isDeliveryOnly -> ""
    else -> dispensary.address?.formatStreetLine() ?: ""
  }
}
