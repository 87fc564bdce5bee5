/*
 * Checks that the willow-clinic page's appointment tab refuses a request with no first name, then
 * accepts it once a first name is set. The test opens the page, checks its tab titles and takes
 * the appointment fragment's view model. It subscribes to the first-name error and success-dialog
 * streams, which write into local variables that the settle conditions poll. A merged subscription
 * to the loading, error-dialog and last-name-error streams records each emission for the final
 * failure message. The request button is tapped twice, and all three subscriptions are disposed at
 * the end.
 */
package com.melvetix.android

import io.reactivex.Observable
import melvetix.android.dispensary.R
import melvetix.android.dispensary.appointment.DispensaryAppointmentFragment
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** A clinic's doctor appointment request: a missing first name is refused, then the stand-in takes the request. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryAppointmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun aClinicsAppointmentFormRefusesAMissingNameThenSendsTheRequest() {
        val app = RuntimeEnvironment.getApplication()
        val titles = DispensaryPage.tabTitle
        val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("willow-clinic"))
        // The expected order is about, appointment, reviews, mapped through tabTitle to displayed
        // titles; getValue throws if a key is absent from that map.
        assertEquals(listOf("about", "appointment", "reviews").map(titles::getValue), DispensaryPage.tabTitles(page))
        val model = DispensaryPage.tab<DispensaryAppointmentFragment>(page, titles.getValue("appointment")).appointmentViewModel
        // Starts empty, so the settle condition below holds only after the error stream emits a
        // non-empty message.
        var firstNameError = ""
        var sent = false
        val errors = model.patientFirstNameError.subscribe { firstNameError = it }
        val success = model.showSuccessDialog.subscribe { sent = it }
        // What the form went through, for the failure message.
        val seen = mutableListOf<String>()
        val states = Observable.merge(model.showLoadingView.map { "loading=$it" }, model.showErrorDialog.map { "error=$it" },
            model.patientLastNameError.map { "lastNameError=$it" }).subscribe { seen += it }
        val request = app.getString(R.string.dispensary_request_appointment)
        // Compares ignoring case, so a button that shows the string in another case still counts
        // as the request button.
        val shown = { DispensaryPage.texts(main).any { it.equals(request, ignoreCase = true) } }
        Screen.settle { shown() }
        assertTrue(DispensaryPage.texts(main).toString(), shown())
        // Typed once the form shows, as a user would.
        model.setPatientLastName("Reed"); model.setPatientEmail("ash@example.test"); model.setPatientPhoneNumber("+1 206 555 0143")
        // First tap, with last name, email and phone set but no first name: this one must produce
        // the first-name error and no success.
        DispensaryPage.tap(main) { it.equals(request, ignoreCase = true) }
        Screen.settle { firstNameError.isNotEmpty() }
        assertTrue(firstNameError.isNotEmpty())
        assertFalse(sent)
        model.setPatientFirstName("Ash")
        // Second tap, after the first name is set; sent flips only when showSuccessDialog emits
        // true.
        DispensaryPage.tap(main) { it.equals(request, ignoreCase = true) }
        Screen.settle { sent }
        assertTrue("form: $seen", sent)
        errors.dispose(); success.dispose(); states.dispose()
    }
}
