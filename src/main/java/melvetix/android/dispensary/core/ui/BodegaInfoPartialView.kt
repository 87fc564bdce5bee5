/*
 * Shows a dispensary's summary card: name, rating, review count, pickup marker, a combined
 * address-and-distance line and an expandable opening-hours section. The constructor injects
 * dependencies and inflates the layout. render then pushes a DispensaryDisplayModel into the child
 * views and wires the hours toggle. Directions taps are exposed as an Observable. Hours and
 * address taps are reported through the optional analyticsContext, which the caller assigns.
 */
package melvetix.android.dispensary.core.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.inject
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.inflate
import melvetix.android.core.ui.ext.setText
import melvetix.android.core.ui.ext.setTextWithVisibility
import melvetix.android.core.ui.ext.setVisible

class BodegaInfoPartialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @Inject lateinit var resProvider: ResourceProvider
    @Inject lateinit var localeProvider: LocaleProvider
    /**
     * When this is null, taps still toggle the hours or emit clicks, but nothing is logged.
     */
    var analyticsContext: AnalyticsContext? = null

    private val name: TextView by bind(R.id.dispensary_name)
    private val rating: TextView by bind(R.id.dispensary_rating)
    private val ratingBar: RatingBar by bind(R.id.dispensary_ratingbar)
    private val reviewCount: TextView by bind(R.id.dispensary_review_count)
    private val hoursSummary: TextView by bind(R.id.dispensary_hours_summary)
    private val hoursDetailLayout: DispensaryScheduleView by bind(R.id.dispensary_hours_detail)
    private val addressAndDistance: TextView by bind(R.id.dispensary_address_distance)
    private val pickupIndicator: View by bind(R.id.dispensary_pickup_indicator)

    /**
     * -1f marks an unknown distance; logAddressAndDistanceTap adds a distance entry only when the
     * value differs from it.
     */
    private var dispensaryDistanceFromUserInMeters: Float = -1f

    init {
        // Injection runs before inflation, so the @Inject fields are filled as soon as the view
        // exists.
        inject()
        // attach = true places the layout's children inside this ConstraintLayout, which is where
        // the bound ids are looked up.
        inflate(R.layout.bodega_info_partial, attach = true)
    }

    /**
     * Can be called repeatedly; each call rewrites every field and replaces the hours click
     * listener rather than adding a second one.
     */
    fun render(displayModel: DispensaryDisplayModel) {
        renderBasicInfo(displayModel)
        renderAddressAndDistance(displayModel)
        renderDispensarySchedule(displayModel)
        hoursSummary.setOnClickListener {
            // Toggles between VISIBLE and GONE; any other state, including INVISIBLE, counts as
            // hidden and becomes VISIBLE.
            hoursDetailLayout.visibility = when (hoursDetailLayout.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
            // Logged after the toggle, so "expanded" reports the new state: true when this tap has
            // just opened the details.
            analyticsContext?.logTap("hours", mapOf("expanded" to (hoursDetailLayout.visibility == View.VISIBLE)))
        }
    }

    fun observeDirectionsClick(): Observable<Unit> {
        // Logging sits in doOnNext, so each click reaching this subscription is recorded before
        // the subscriber sees it.
        return addressAndDistance.clicks().doOnNext { logAddressAndDistanceTap() }
    }

    private fun renderBasicInfo(displayModel: DispensaryDisplayModel) {
        name.setText(displayModel.name, true)
        rating.setText(displayModel.rating)
        ratingBar.setRating(displayModel.ratingValue)
        reviewCount.setText(displayModel.reviewCount)
        pickupIndicator.setVisible(displayModel.showPickupIndicator)
    }

    private fun renderAddressAndDistance(displayModel: DispensaryDisplayModel) {
        val address = displayModel.shortAddress
        val distance = displayModel.distance()
        val isAddressBlank = address.isBlank()
        val isDistanceBlank = distance.isBlank()
        // Joins the two parts with a bullet only when both are non-blank. For example, "12 Main
        // St" and "1.2 mi" give "12 Main St • 1.2 mi", a blank address gives just "1.2 mi", and
        // two blanks give an empty string.
        val text = buildString {
            if (!isAddressBlank) {
                append(address)
                if (!isDistanceBlank) append(" • ")
            }
            if (!isDistanceBlank) {
                append(distance)
            }
        }
        addressAndDistance.setTextWithVisibility(text)
    }

    private fun renderDispensarySchedule(displayModel: DispensaryDisplayModel) {
        hoursSummary.visibility = if (displayModel.showHours) {
            VISIBLE
        } else {
            GONE
        }
        // When hours are hidden, the summary text and the detail schedule keep whatever an earlier
        // render set.
        if (hoursSummary.visibility == View.VISIBLE) {
            val openCloseStatusString = displayModel.openStatusString
            val openCloseHourString = displayModel.nextOpenCloseTime
            // The status alone is bolded with an exclusive span, so the appended space and hour
            // text that follow stay at regular weight.
            val summaryText = SpannableStringBuilder()
                .append(openCloseStatusString, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(" ")
                .append(openCloseHourString)
            hoursSummary.text = summaryText
            // Assigning the schedule makes the detail view rebuild its rows immediately.
            hoursDetailLayout.schedule = displayModel.dispensary.schedule
        }
    }


    private fun logAddressAndDistanceTap() {
        // Compares against the -1f sentinel; any other value, including 0, is sent as "distance".
        val details: Map<String, Any> = if (dispensaryDistanceFromUserInMeters != -1f) {
            mapOf("distance" to dispensaryDistanceFromUserInMeters)
        } else {
            emptyMap<String, Any>()
        }
        analyticsContext?.logTap("distance", details)
    }
}
