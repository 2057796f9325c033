/*
 * Idles Robolectric's main looper by hand, since posted work runs only then. holdQueries goes
 * before the action under test and releaseQueries after; they share the held list and the
 * process-wide ArchTaskExecutor delegate.
 */
package com.dalnelor.aksharam

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnelor.aksharam.adapter.WordAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Drives the app in Robolectric as a user would, for the tests and the start runner. */
object AppDriver {
    /** Starts the launcher activity and lets its delay pass; returns the splash and what it started. */
    fun launch(): Pair<SplashActivity, HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // 500 ms of fake clock lets the splash's delayed start fire; LaunchTest shows it is due at
        // exactly 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Robolectric only records the start, so the home is built here from the recorded intent.
        val next = shadowOf(splash).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get()
        return Pair(splash, home)
    }

    fun searchView(home: Activity): SearchView = home.findViewById(R.id.searchView)

    /** Types the query into the search field, then waits until the search, if any, has shown. */
    fun type(home: Activity, query: String) {
        searchView(home).setQuery(query, false)
        awaitSearch(home)
    }

    /** Taps the search field's close button, then waits until the search, if any, has shown. */
    fun close(home: Activity) {
        searchView(home).findViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        awaitSearch(home)
    }

    /** Whether the swipe layout shows search progress. */
    fun refreshing(home: Activity) = home.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing

    /**
     * Polls every 5 ms, idling the looper, until refreshing is off or 10 s pass; the do-while
     * idles at least once, so a call with no search still runs pending work.
     */
    fun awaitSearch(home: Activity) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        } while (refreshing(home) && System.currentTimeMillis() < deadline)
    }

    /**
     * Locked on every use, since queries may be queued from threads other than the test's.
     */
    private val held = mutableListOf<Runnable>()

    /** Holds back the database's queries, which Room runs on ArchTaskExecutor's disk IO. */
    fun holdQueries() = ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
        // Queues instead of running; DefaultTaskExecutor's main-thread methods stay as they are.
        override fun executeOnDiskIO(runnable: Runnable) = synchronized(held) { held.add(runnable); Unit }
    })

    /** Lets the held queries run, once the one that a search starts has come. */
    fun releaseQueries() {
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the first query to be held, as the search may reach Room later.
        while (synchronized(held) { held.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(5)
        // Restores the default first, so queries started by the held ones run at once.
        ArchTaskExecutor.getInstance().setDelegate(null)
        synchronized(held) { held.toList().also { held.clear() } }.forEach { thread { it.run() } }
    }

    /** Every row of the result list as its views show it: word (pos) meanings, "; " between. */
    fun rows(home: Activity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.searchRecycler)
        val adapter = list.adapter as WordAdapter
        return (0 until adapter.itemCount).map {
            // A fresh holder is bound for each position, so rows off screen count too.
            val row = adapter.createViewHolder(list, 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            "${text(R.id.wordText)} ${text(R.id.pos)} ${text(R.id.meaningText).trimEnd().replace("\n", "; ")}"
        }
    }
}
