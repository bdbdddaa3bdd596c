/*
 * Checks MainActivity's dashboard against the test backend: its counters, the lists its tiles
 * open, and the contact screen it starts for a result. Work done elsewhere is simulated by
 * changing backend.state under its lock, after which the tests drive the activity's lifecycle or
 * views and wait with idleUntil for the values to load. Robolectric only records activities
 * started for a result, so the contact tests build ContactSolutelActivity from the recorded intent
 * and hand its result back to MainActivity themselves with receiveResult.
 */
package be.weltedex.solucall.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.main.activity.ContactSolutelActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.ui.selectTab
import be.weltedex.solucall.ui.shownScreen
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.widget.customview.DashboardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.TimeZone

class DashboardTest : AppTest() {

    @Test
    fun dashboardShowsTheServersCountsAndItsTilesOpenTheLists() {
        signIn()
        val controller = launchMain()
        val main = controller.get()
        val open = main.findViewById<DashboardItem>(R.id.dashboard_tv_completedToDo)
        val today = main.findViewById<DashboardItem>(R.id.dashboard_tv_completedTaskToday)
        // point stays null until the counts have been loaded, so it serves as the signal to wait
        // for.
        idleUntil { open.point != null }
        assertEquals(listOf("18", main.getString(R.string.dashboard_open_todo)), texts(open))
        // The completed-today count depends on the fixture and the current date, so it is captured
        // here and only its increase is checked.
        val finishedToday = today.point!!

        // Tom finishes one of his todos elsewhere; the dashboard reloads when it shows again
        synchronized(backend.state) {
            // finishedAt is the current time, so call 1001 counts as finished today; its assignees
            // are cleared so that it no longer counts as open either.
            backend.state.call(1001).apply { state = "finished"; finishedBy = 2; finishedAt = Date(); assigneeIds = ArrayList() }
        }
        // Pausing and resuming makes the dashboard reload, which moves the open count from 18 to
        // 17 and raises the today count by one.
        controller.pause().resume()
        idleUntil { open.point == 17 }
        assertEquals(listOf((finishedToday + 1).toString(), main.getString(R.string.dashboard_completed_today)), texts(today))

        open.performClick()
        idleUntil { (main.shownScreen as? TodoListFragment)?.view != null }
        assertEquals(TodoStatus.PENDING, main.shownScreen!!.requireArguments().getSerializable(TodoListFragment.KEY_SCREEN_TYPE))

        selectTab(main, R.id.main_dashboard)
        idleUntil { main.findViewById<View>(R.id.dashboard_tv_completedTaskToday) != null }
        // The view is looked up again after switching tabs, because the dashboard's views may have
        // been recreated.
        main.findViewById<View>(R.id.dashboard_tv_completedTaskToday).performClick()
        // the list still open in the More tab becomes the archive, newest first: the todo just finished
        idleUntil { (main.shownScreen as? TodoListFragment)?.view?.let { "Joris Mertens" in texts(it) } == true }
        assertTrue(main.getString(R.string.archive_title) in texts(main.findViewById(R.id.main_toolBar)))
    }

    @Test
    fun contactingTheSwitchboardSendsTheMessageAndTheDashboardConfirms() {
        signIn()
        val main = launchMain().get()
        val (contact, request) = openContact(main)
        contact.findViewById<EditText>(R.id.contactSolutelNote).setText("Please call me back about the roof")
        contact.findViewById<View>(R.id.contactSolutelSendTo).performClick()
        // After a successful send, the contact screen closes itself.
        idleUntil { contact.isFinishing }

        // Passes the finished screen's result code and intent to MainActivity, which then shows
        // the success dialog.
        shadowOf(main).receiveResult(request, shadowOf(contact).resultCode, shadowOf(contact).resultIntent)
        idleUntil { latestDialogTexts().isNotEmpty() }
        assertTrue(main.getString(R.string.contact_solutel_success) in latestDialogTexts())
        synchronized(backend.state) {
            val sent = backend.state.supportMessages.single()
            // The stored message carries company 1, user 2, the text as typed and the device's
            // default time zone id.
            assertEquals(listOf(1, 2, "Please call me back about the roof", TimeZone.getDefault().id),
                listOf(sent.companyId, sent.userId, sent.message, sent.timezone))
        }
    }

    /** An empty message is refused in the app; one the server refuses (blank) shows the server's message. */
    @Test
    fun contactRefusesAnEmptyMessageAndShowsTheServersError() {
        signIn()
        val main = launchMain().get()
        val (contact, _) = openContact(main)
        // An empty note is rejected by the app before any request is made, with the app's own
        // string.
        contact.findViewById<View>(R.id.contactSolutelSendTo).performClick()
        idleUntil { latestDialogTexts().isNotEmpty() }
        assertTrue(contact.getString(R.string.add_new_note_empty_note) in latestDialogTexts())

        // Blank text passes the app's check but is refused by the server, whose message is shown;
        // the screen stays open and nothing is stored.
        contact.findViewById<EditText>(R.id.contactSolutelNote).setText("   ")
        contact.findViewById<View>(R.id.contactSolutelSendTo).performClick()
        idleUntil { "The message field is required." in latestDialogTexts() }
        assertFalse(contact.isFinishing)
        synchronized(backend.state) { assertTrue(backend.state.supportMessages.isEmpty()) }
    }

    /** Taps the dashboard's contact button and starts the screen it asked for. */
    private fun openContact(main: MainActivity): Pair<Activity, Intent> {
        main.findViewById<View>(R.id.contactSolutel).performClick()
        // Consumes the request MainActivity made, so the same intent is not seen by a later check.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ContactSolutelActivity::class.java.name, request.component?.className)
        // setup() runs the screen through create, start and resume before it is used.
        return Robolectric.buildActivity(ContactSolutelActivity::class.java, request).setup().get() to request
    }
}
