/*
 * Binds a dispensary's info section: schedule, map location, contact rows, license details,
 * fulfillment tables and feature badges. Each bind fills the views from the view model and its
 * displayModel. It then sets click listeners that push events onto the shared subject. The map
 * view is created once in init and reused across binds. Badge views are removed and rebuilt on
 * every bind, so a recycled holder shows only the current flags.
 */
package melvetix.android.dispensary.about

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.model.ext.isValid
import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.core.ui.ext.setText
import melvetix.android.dispensary.R
import melvetix.android.dispensary.about.AboutTabEvents.AddressClickEvent
import melvetix.android.dispensary.about.AboutTabEvents.EmailClickEvent
import melvetix.android.dispensary.about.AboutTabEvents.LicenseVerificationLinkClickEvent
import melvetix.android.dispensary.about.AboutTabEvents.PhoneClickEvent
import melvetix.android.dispensary.about.AboutTabEvents.WebsiteClickEvent
import melvetix.android.dispensary.databinding.ViewholderDispensaryInfoBinding

class InfoSectionVH(parent: ViewGroup) : BotanicSectionVH<InfoSectionVM>(
  parent,
  R.layout.viewholder_dispensary_info
) {

  /**
   * Bound once per view holder. The fields below keep its child views, so bind does no lookups.
   */
  private val viewBinding = ViewholderDispensaryInfoBinding.bind(contentView)

  private val scheduleLayout =  viewBinding.dispensaryInfoSchedule
  private val mapView = viewBinding.dispensaryInfoMap
  private val address = viewBinding.dispensaryInfoAddress
  private val phone = viewBinding.dispensaryInfoPhone
  private val email = viewBinding.dispensaryInfoEmail
  private val website = viewBinding.dispensaryInfoWebsite
  private val featuresLayout = viewBinding.dispensaryInfoFeatures
  private val featuresLayoutContainer = viewBinding.dispensaryInfoFeaturesContainer

  init {
    // The map is created once, when the view holder is built.
    mapView.onCreate(null)
  }

  override fun bind(viewModel: InfoSectionVM, events: PublishSubject<Any>) {
    super.bind(viewModel, events)

    scheduleLayout.schedule = viewModel.dispensary.schedule

    // Only center the map and place a marker for a valid location.
    viewModel.dispensary.primaryLocation.let {
      if (it.isValid()) {
        // The camera is centered on this point and one marker is placed on it, both from the same
        // LatLng.
        val latLng = LatLng(it.latitude, it.longitude)

        CameraUpdateFactory.newLatLng(latLng).apply {
          mapView.moveCamera(this)
        }

        MarkerOptions().position(latLng).apply {
          mapView.addMarker(this)
        }
      }
    }

    val displayModel = viewModel.displayModel

    // The true flag is passed for address and phone but not for the button labels below. Its
    // effect is defined by the setText extension.
    address.setText(displayModel.address, true)
    phone.setText(displayModel.phone, true)

    website.setText(displayModel.websiteButtonLabel)
    website.isVisible = displayModel.showWebsiteButton

    email.setText(displayModel.emailButtonLabel)
    email.isVisible = displayModel.showEmailButton

    viewBinding.dispensaryInfoLicenseId.isVisible = displayModel.showLicenseNumber
    viewBinding.dispensaryInfoLicenseId.setText(displayModel.licenseNumberLabel)

    viewBinding.licenseVerificationLink.setText(viewModel.licenseVerificationLinkText)
    viewBinding.licenseVerificationLink.isVisible = viewModel.showLicenseVerificationLink

    // Setting these updates FulfillmentInfoView's Compose state, so its tables recompose with the
    // new pickup and delivery models, and a null model hides its table.
    viewBinding.dispensaryFulfillmentInfo.pickupInfoViewModel = viewModel.pickupInfoViewModel
    viewBinding.dispensaryFulfillmentInfo.deliveryInfoViewModel = viewModel.deliveryInfoViewModel

    address.setOnClickListener {
      events.onNext(AddressClickEvent)
    }
    phone.setOnClickListener {
      events.onNext(PhoneClickEvent)
    }
    email.setOnClickListener {
      events.onNext(EmailClickEvent)
    }
    website.setOnClickListener {
      events.onNext(WebsiteClickEvent)
    }
    viewBinding.licenseVerificationLink.setOnClickListener {
      // The URL is read from the view model captured at bind time, so the event carries this row's
      // link.
      events.onNext(LicenseVerificationLinkClickEvent(viewModel.licenseVerificationLinkUrl))
    }

    // Badges (flag items) are laid out in a Flexbox container.
    featuresLayout.removeAllViews()

    // Dispensary branded badges.
    viewModel
      .flags
      .forEach {
        val label = it.label

        // Empty or whitespace-only labels add no badge. If every flag is blank, childCount stays
        // zero and the container is hidden.
        if (label.isNotBlank()) {
          // The four-argument constructor passes the outlined badge style as defStyleRes, so each
          // badge is styled without a layout file.
          val textView = TextView(
            itemView.context,
            null,
            0,
            R.style.Legacy_Botanic_Text_Badge_Outlined,
          )

          textView.text = label
          featuresLayout.addView(textView)
        }
      }

    // Hide the container when there are no badges.
    featuresLayoutContainer.isVisible = featuresLayout.childCount != 0
  }
}
