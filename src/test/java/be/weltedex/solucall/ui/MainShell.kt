package be.weltedex.solucall.ui

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.fragment.more.MoreFragment
import be.weltedex.solucall.utils.extensions.getCurrentNavigationFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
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
fun AppTest.idleWithClockUntil(done: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** Taps OK on the dialog shown last (a MaterialDialog) and lets the app go on. */
fun AppTest.pressDialogOk() {
    (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    idleWithClockUntil { true }
}

/** Opens the More tab of [main] and waits until it shows. */
fun AppTest.openMore(main: MainActivity) {
    selectTab(main, R.id.main_more)
    idleWithClockUntil { main.shownScreen is MoreFragment }
}

/** A pull-to-refresh: Robolectric runs no spinner animation, whose end would call the layout's listener. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    layout.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
