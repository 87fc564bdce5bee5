/*
 * Exercises the age gate and the updated-terms check against the backend that Backend.start()
 * launches once per class. Each test pauses Robolectric's choreographer first. It then drives
 * AgeGateActivity's yes or no button, or it seeds GeneralPrefsManager as a returning user and
 * starts MainActivity. It checks the preferences and intents that result. The preferences are read
 * through the application's Toothpick scope, which the screens under test also inject from.
 */
package com.melvetix.android

import android.view.View
import android.widget.ViewFlipper
import com.melvetix.android.activities.home.MainActivity
import java.time.ZonedDateTime
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.onboarding.R
import melvetix.android.onboarding.agegate.AgeGateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** The age gate and the terms check that MainActivity runs for a returning user. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * A getter, not a stored value, so each read opens the application's scope again and gets the
     * GeneralPrefsManager it currently binds.
     */
    private val prefs get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(GeneralPrefsManager::class.java)

    /**
     * Pauses the choreographer before each test so that frame callbacks do not run on their own
     * timing.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Waits until the gate's window shows any text, so the button lookups that follow find an
     * inflated screen.
     */
    private fun ageGate() = Robolectric.buildActivity(AgeGateActivity::class.java).setup().get().also { Screen.settle { Screen.texts(it.window.decorView).isNotEmpty() } }

    @Test
    fun answeringYesAcceptsTheBackendsCurrentTerms() {
        val gate = ageGate()
        gate.findViewById<View>(R.id.age_gate_yes_button).performClick()
        Screen.settle { gate.isFinishing }
        assertTrue(gate.isFinishing)
        // Yes records three things: the gate as seen, and terms version 3 accepted for "US".
        assertFalse(prefs.hasntSeenAgeGate)
        assertEquals(3, prefs.termsOfUseAcceptedVersion)
        assertEquals("US", prefs.termsOfUseAcceptedCountry)
    }

    @Test
    fun answeringNoShowsTheAgeRestrictionAndKeepsTheGate() {
        val gate = ageGate()
        gate.findViewById<View>(R.id.age_gate_no_button).performClick()
        // Child 1 of the content flipper is the age-restriction page; child 0 holds the question.
        Screen.settle { gate.findViewById<ViewFlipper>(R.id.age_gate_content).displayedChild == 1 }
        assertEquals(1, gate.findViewById<ViewFlipper>(R.id.age_gate_content).displayedChild)
        assertTrue(Screen.texts(gate.window.decorView).contains("Sorry, you must be of legal age to use this app."))
        assertFalse(gate.isFinishing)
        // A no answer leaves the gate marked unseen, so it is still due on the next start.
        assertTrue(prefs.hasntSeenAgeGate)
    }

    @Test
    fun returningUserWithOlderTermsFromAnotherCountryMeetsTheUpdatedTermsGate() = meetsUpdatedTermsGate("CA")

    @Test
    fun returningUserWithOlderTermsFromTheSameCountryMeetsTheUpdatedTermsGate() = meetsUpdatedTermsGate("US")

    /**
     * Seeds a returning user: the gate was seen, version 2 was accepted, and the terms were last
     * fetched 40 days ago. Both tests call this with a different country and expect the same gate.
     */
    private fun meetsUpdatedTermsGate(acceptedCountry: String) {
        prefs.hasntSeenAgeGate = false
        prefs.termsOfUseAcceptedVersion = 2
        prefs.termsOfUseAcceptedCountry = acceptedCountry
        prefs.lastFetchedTermsOfUse = ZonedDateTime.now().minusDays(40)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // peekNextStartedActivity does not consume the queue, so waiting here leaves the intent
        // for the drain below.
        Screen.settle { shadowOf(main).peekNextStartedActivity()?.component?.className == AgeGateActivity::class.java.name }
        // Drains started intents until AgeGateActivity's. generateSequence ends at the first null,
        // so next is null if no such intent was queued.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == AgeGateActivity::class.java.name }
        // Comparing against true lets a null intent fail here too, instead of throwing.
        assertEquals(true, next?.getBooleanExtra("updated-tos", false))
    }
}
