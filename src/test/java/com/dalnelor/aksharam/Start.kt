/*
 * Each query goes through AppDriver.type, which waits for the search to end, so the rows printed
 * are that query's results.
 */
package com.dalnelor.aksharam

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, for the README's start command; not a test, it asserts
 * nothing. Types each query of the system property "queries" (separated by commas) into the home
 * screen's search field and prints what the list then shows, row by row.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val (splash, home) = AppDriver.launch()
        println("Started ${home.javaClass.simpleName}; splash finished: ${splash.isFinishing}")
        // An unset property gives no queries, and empty pieces, as from a trailing comma, are
        // skipped.
        for (query in System.getProperty("queries", "").split(",").filter { it.isNotEmpty() }) {
            AppDriver.type(home, query)
            println("Search \"$query\":")
            AppDriver.rows(home).forEach { println("  $it") }
        }
    }
}
