package com.melvetix.android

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
        assertEquals(listOf("about", "appointment", "reviews").map(titles::getValue), DispensaryPage.tabTitles(page))
        val model = DispensaryPage.tab<DispensaryAppointmentFragment>(page, titles.getValue("appointment")).appointmentViewModel
        var firstNameError = ""
        var sent = false
        val errors = model.patientFirstNameError.subscribe { firstNameError = it }
        val success = model.showSuccessDialog.subscribe { sent = it }
        val request = app.getString(R.string.dispensary_request_appointment)
        val shown = { DispensaryPage.texts(main).any { it.equals(request, ignoreCase = true) } }
        Screen.settle { shown() }
        assertTrue(DispensaryPage.texts(main).toString(), shown())
        // The form is filled from the user once it shows (blank when signed out), so the fields are typed after that.
        model.setPatientLastName("Reed"); model.setPatientEmail("ash@example.test"); model.setPatientPhoneNumber("+1 206 555 0143")
        DispensaryPage.tap(main) { it.equals(request, ignoreCase = true) }
        Screen.settle { firstNameError.isNotEmpty() }
        assertTrue(firstNameError.isNotEmpty())
        assertFalse(sent)
        model.setPatientFirstName("Ash")
        DispensaryPage.tap(main) { it.equals(request, ignoreCase = true) }
        Screen.settle { sent }
        assertTrue(sent)
        errors.dispose(); success.dispose()
    }
}
