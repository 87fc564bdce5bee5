package com.melvetix.android

import androidx.fragment.app.FragmentActivity
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.delivery.address.DeliveryAddressFormFragment
import melvetix.android.delivery.address.DeliveryAddressFormStore
import melvetix.android.delivery.address.DeliveryAddressFormViewModel
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.android.ui.common.compose.delivery.error
import melvetix.mobile.models.dispensary.Dispensary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The delivery address form: the place lookup and the eligibility check answered by the stand-in, the address kept in Room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderAddressTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /** The address form as a dispensary's delivery toggle opens it, for Cedar Lane Wellness (the stand-in's id 2, delivers within 8 mi). */
    private fun openAddressForm(): DeliveryAddressFormFragment {
        launch()
        val form = DeliveryAddressFormFragment.newInstance(Dispensary.NONE.copy(id = 2, slug = "cedar-lane-wellness", name = "Cedar Lane Wellness"))
        form.show((activity as FragmentActivity).supportFragmentManager, "address")
        waitFor("Street address")
        return form
    }

    /** The form's state, as its view model's store holds it. */
    private fun state(form: DeliveryAddressFormFragment) = (DeliveryAddressFormViewModel::class.java.getDeclaredField("store")
        .apply { isAccessible = true }.get(form.viewModel) as DeliveryAddressFormStore).state

    private fun until(done: () -> Boolean) = Screen.settle(done)

    /** Enters [text] as the street, as the field does, and picks the stand-in's place suggestion [place], as a tap on it does. */
    private fun pickPlace(form: DeliveryAddressFormFragment, text: String, place: String) {
        form.viewModel.setStreetAddress(text)
        until { state(form).autoCompleteSuggestions.any { it.text.startsWith(place) } }
        form.viewModel.selectSuggestion(state(form).autoCompleteSuggestions.first { it.text.startsWith(place) })
        until { state(form).userDeliveryAddress.address.city == place }
        assertEquals(place, state(form).userDeliveryAddress.address.city)
    }

    @Test
    fun addressInsideTheDeliveryAreaIsConfirmedAndKept() {
        val form = openAddressForm()
        var result: DeliveryAddressValidationState? = null
        form.resultCallback = { state, _ -> result = state }
        pickPlace(form, "Harbor", "Harbor Point")
        // The confirm button's action.
        form.viewModel.saveDeliveryAddress()
        until { result != null }
        assertEquals(DeliveryAddressValidationState.VALID, result)
        val kept = Toothpick.openScope(activity).getInstance(UserDeliveryAddressDataSource::class.java).getLatestDeliveryAddress()
        assertEquals("Harbor Point", kept.blockingGet()?.address?.city)
    }

    @Test
    fun aSuggestionPickedRightAfterMoreTypingStaysPicked() {
        val form = openAddressForm()
        form.viewModel.setStreetAddress("Harbor")
        until { state(form).autoCompleteSuggestions.any { it.text.startsWith("Harbor Point") } }
        val harbor = state(form).autoCompleteSuggestions.first { it.text.startsWith("Harbor Point") }
        // More text typed, then a suggestion still on screen picked, within the half second the lookup waits.
        form.viewModel.setStreetAddress("Pine")
        form.viewModel.selectSuggestion(harbor)
        until { state(form).userDeliveryAddress.address.city == "Harbor Point" }
        val end = System.currentTimeMillis() + 2_000
        until { System.currentTimeMillis() > end }
        assertEquals(emptyList<Any>(), state(form).autoCompleteSuggestions)
        assertEquals(harbor.text, state(form).streetAddressField)
    }

    @Test
    fun blankOrOutsideAddressIsRefused() {
        val form = openAddressForm()
        form.viewModel.saveDeliveryAddress()
        until { state(form).addressValidationState.error != null }
        assertEquals("Invalid address message", state(form).addressValidationState.error?.message)
        pickPlace(form, "Pine", "Pine Ridge")
        form.viewModel.saveDeliveryAddress()
        until { state(form).addressValidationState.error != null }
        assertEquals("This address is outside the delivery area.", state(form).addressValidationState.error?.message)
        assertTrue(form.isAdded)
    }
}
