/*
 * Drives the search tab through Compose semantics. submit sets the field's text, waits until the
 * field shows it, then fires the keyboard action. One test checks that the Articles results tab
 * loads its second page while scrolling and that an article opens its web page. The other checks
 * that a blank query leaves the model unsubmitted and that the next query submits.
 */
package com.melvetix.android

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.search.SearchFragment
import melvetix.android.search.store.SearchDisplayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The cast holds only while search is the NavHost's primary fragment; otherwise it throws
 * ClassCastException.
 */
private fun searchFragment(activity: MainActivity) = SearchShop.host(activity).childFragmentManager.primaryNavigationFragment as SearchFragment

/** Types [text] in the search field and presses the keyboard's search key. */
private fun submit(activity: MainActivity, text: String) {
    // A lambda, so each use finds the field again (the first node with SetText), since
    // recomposition can replace the node.
    val field = { SearchShop.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
    field().config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    // Waits until the typed text reaches EditableText before the keyboard action, so the action
    // sees the new text.
    Screen.settle { field().config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    field().config[SemanticsActions.OnImeAction].action?.invoke()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchResultsPagingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aResultTabLoadsItsNextPageAtTheEndOfTheListAndAnArticleOpensItsPage() {
        val activity = SearchShop.searchTab()
        // the stand-in holds 11 "Field journal" articles; a page holds 10
        submit(activity, "Field journal")
        Screen.settle { texts(activity).any { it.startsWith("Search result count") } }
        val model = searchFragment(activity).searchViewModel
        // The first page holds 10 of the results.
        assertEquals(10, model.articles.value.size)
        SearchShop.tap(activity, "Articles")
        // Scrolling the Articles tab has to load the second page before article 11 can show.
        val seen = SearchShop.scrollUntil(activity, "Field journal 11: Cleaning a glass pipe")
        assertTrue(seen.toString(), "Field journal 11: Cleaning a glass pipe" in seen)
        // %02d pads the numbers, giving field-journal-01 to field-journal-11 in loaded order.
        assertEquals((1..11).map { "field-journal-%02d".format(it) }, model.articles.value.map { it.slug })
        SearchShop.tap(activity, "Field journal 11: Cleaning a glass pipe")
        var opened: Intent? = null
        Screen.settle {
            // Keeps the first started intent that carries data and drops those without data.
            opened = opened ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.data != null }
            opened != null
        }
        // Compares host and path only, ignoring scheme and query.
        assertEquals("$opened", "news.example.test/field-journal-11", "${opened?.data?.host}${opened?.data?.path}")
    }

    private fun texts(activity: MainActivity) = SearchShop.texts(activity)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchEmptyQueryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aBlankQueryIsNotSubmittedAndTheNextQueryIs() {
        val activity = SearchShop.searchTab()
        val model = searchFragment(activity).searchViewModel
        submit(activity, "   ")
        // Gives the screen 300 ms of looper time to react to the blank submit before the checks.
        SearchShop.pause()
        assertEquals("", model.submittedQuery.value)
        assertTrue(model.displayMode.value != SearchDisplayMode.RESULTS)
        assertTrue(SearchShop.texts(activity).none { it.startsWith("Search result count") })
        // SearchShop.search waits for a Harbor Haze suggestion, which this query produces.
        SearchShop.search(activity, "Harbor")
        assertEquals("Harbor", model.submittedQuery.value)
        assertEquals(SearchDisplayMode.RESULTS, model.displayMode.value)
    }
}
