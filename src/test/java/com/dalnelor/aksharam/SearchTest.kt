/*
 * Searches through AppDriver and checks the rows shown: text matches anywhere in a word and
 * ignores case, an empty query keeps the last results, closing the empty field lists every word
 * and hides the favourite button, and words differing only in case merge into one row.
 */
package com.dalnelor.aksharam

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var home: HomeActivity
    /**
     * The rows for "cat"; Scatter shows that a match may fall inside a word.
     */
    private val cat = listOf(
            "Cat (noun) പൂച്ച",
            "Catch (verb) പിടിക്കുക",
            "Cattle (noun) കന്നുകാലി",
            "Scatter (verb) ചിതറിക്കുക")

    @Before
    fun launch() {
        home = AppDriver.launch().second
    }

    @Test
    fun typingShowsOneRowPerWordContainingTheText() {
        // Held queries keep the search running, so the refreshing state can be seen before results
        // arrive.
        AppDriver.holdQueries()
        AppDriver.searchView(home).setQuery("cat", false)
        assertTrue(AppDriver.refreshing(home))
        AppDriver.releaseQueries()
        AppDriver.awaitSearch(home)
        assertFalse(AppDriver.refreshing(home))
        assertEquals(cat, AppDriver.rows(home))
    }

    @Test
    fun submittingSearchesToo() {
        // This search has ended, so the next setQuery changes no text.
        AppDriver.type(home, "tree")
        AppDriver.holdQueries()
        AppDriver.searchView(home).setQuery("tree", true) // the same text: only the submit searches
        assertTrue(AppDriver.refreshing(home))
        AppDriver.releaseQueries()
        AppDriver.awaitSearch(home)
        assertEquals(listOf("Tree (noun) മരം"), AppDriver.rows(home))
    }

    @Test
    fun clearingTheTextKeepsTheList() {
        AppDriver.type(home, "cat")
        // An empty query starts no search, so nothing refreshes and the cat rows stay.
        AppDriver.type(home, "")
        assertFalse(AppDriver.refreshing(home))
        assertEquals(cat, AppDriver.rows(home))
    }

    @Test
    fun closingShowsEveryWordAndHidesTheFavouriteButton() {
        AppDriver.type(home, "cat")
        AppDriver.close(home) // clears the text
        AppDriver.close(home) // closes the empty field
        // 13 rows: every word, once case variants have merged.
        assertEquals(13, AppDriver.rows(home).size)
        assertEquals(View.GONE, home.findViewById<View>(R.id.fabFavorite).visibility)
    }

    @Test
    fun closingBeforeAnySearchLeavesTheListEmpty() {
        AppDriver.close(home)
        assertEquals(emptyList<String>(), AppDriver.rows(home))
        assertFalse(AppDriver.refreshing(home))
        assertEquals(View.GONE, home.findViewById<View>(R.id.fabFavorite).visibility)
    }

    @Test
    fun wordsDifferingInCaseMergeAndShowThePosOfTheLastMeaning() {
        AppDriver.type(home, "china")
        assertEquals(listOf("China (noun) ചൈന; ചീനപ്പാത്രം"), AppDriver.rows(home))
        AppDriver.type(home, "water")
        // Three meanings merge; verb is the part of speech of the last, നനയ്ക്കുക.
        assertEquals(listOf("Water (verb) വെള്ളം; ജലം; നനയ്ക്കുക"), AppDriver.rows(home))
    }

    @Test
    fun upperCaseTextFindsTheWordAndUnknownTextFindsNothing() {
        AppDriver.type(home, "China")
        assertEquals(listOf("China (noun) ചൈന; ചീനപ്പാത്രം"), AppDriver.rows(home))
        // Text matching no word gives an empty list, not the previous rows.
        AppDriver.type(home, "xyz")
        assertEquals(emptyList<String>(), AppDriver.rows(home))
    }
}
