/*
 * Checks that the summit-leaf page's unclaimed-retailer link opens the claim-business sheet, and
 * that the sheet comes back after the activity is recreated. The sheet lambda looks up
 * ClaimBusinessInfoDialog among the current page's child fragments and returns its dialog window's
 * decor view. Because the lambda reads the var shown, pointing shown at the recreated page makes
 * every later lookup search the new page.
 */
package com.melvetix.android

import melvetix.android.dispensary.R
import melvetix.android.dispensary.uicomponents.ClaimBusinessInfoDialog
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An info-tier listing's page offers the claim link, which opens the claim-business sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryClaimTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun anInfoListingOpensTheClaimSheet() {
        val app = RuntimeEnvironment.getApplication()
        val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("summit-leaf"))
        val link = app.getString(R.string.unclaimed_retailer)
        Screen.settle { link in DispensaryPage.texts(main) }
        DispensaryPage.tap(main) { it == link }
        // A var on purpose: the sheet lambda captures it, and the reassignment after recreation
        // redirects the lookup.
        var shown = page
        // Each ?. step gives null until the fragment exists, has created its dialog and that
        // dialog has a window.
        val sheet = { shown.childFragmentManager.fragments.filterIsInstance<ClaimBusinessInfoDialog>().firstOrNull()?.dialog?.window?.decorView }
        // Here t is a single string, so this is a substring test; the assertion below instead
        // needs claim_store_title as one whole text in the list.
        Screen.settle { sheet()?.let { Screen.texts(it).any { t -> app.getString(R.string.claim_your_store) in t } } == true }
        val texts = sheet()?.let { Screen.texts(it) }
        assertTrue(texts.toString(), texts != null && app.getString(R.string.claim_store_title) in texts)
        // The page recreated from its saved state, as after a rotation, shows the sheet again with its title.
        shown = DispensaryPage.shown(Screen.recreated(main))
        Screen.settle { sheet()?.let { app.getString(R.string.claim_store_title) in Screen.texts(it) } == true }
        assertTrue(sheet()?.let { app.getString(R.string.claim_store_title) in Screen.texts(it) } == true)
    }
}
