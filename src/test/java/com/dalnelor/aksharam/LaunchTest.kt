/*
 * Checks the start: the splash gets the database on create and, exactly 500 ms of looper time
 * later, starts the home and finishes; the home then opens on an expanded search field with an
 * empty list that cannot be pulled to refresh, an ad banner and the favourite button.
 */
package com.dalnelor.aksharam

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnelor.aksharam.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashGetsTheDatabaseThenOpensHomeAfterHalfASecond() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only create() runs, so the database must be got by onCreate.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).create().get()
        assertNotNull(AppDatabase.getInstance())

        // One millisecond short of the delay, so no start may be recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        // The last millisecond makes the delayed start due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeShowsTheSearchScreen() {
        val home = AppDriver.launch().second
        assertFalse(AppDriver.searchView(home).isIconified)
        assertEquals(0, home.findViewById<RecyclerView>(R.id.searchRecycler).adapter!!.itemCount)
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        // Disabled, so a pull never starts a refresh of its own.
        assertFalse(swipe.isEnabled)
        assertFalse(swipe.isRefreshing)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.adView).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fabFavorite).visibility)
    }
}
