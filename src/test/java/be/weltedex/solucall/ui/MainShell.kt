package be.weltedex.solucall.ui

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.utils.extensions.getCurrentNavigationFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** MainActivity as the launcher or a push message opens it, with its first tab loaded. */
fun AppTest.launchMain(intent: Intent? = null): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idleUntil { true } }

/** Taps the bottom tab [itemId] and waits until its screen shows. */
fun AppTest.selectTab(main: MainActivity, itemId: Int) {
    main.getBottomBar().selectedItemId = itemId
    idleUntil { main.getBottomBar().selectedItemId == itemId }
}

/** The screen the selected tab shows. */
val MainActivity.shownScreen: Fragment? get() = supportFragmentManager.getCurrentNavigationFragment()

/** Lets the clock run: the app waits a moment (coroutine delays, posted frames) before some steps. */
fun AppTest.idleWithClockUntil(millis: Long = 50, done: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); done() }

/** A pull-to-refresh: Robolectric runs no spinner animation, whose end would call the layout's listener. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    layout.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
