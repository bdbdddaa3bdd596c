package be.weltedex.solucall.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.LaunchTest.Companion.startedBySplash
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.activity.TodoDetailManagerActivity
import be.weltedex.solucall.ui.main.fragment.more.MoreFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.utils.extensions.DeepLinkScreen
import be.weltedex.solucall.utils.extensions.deepLinkHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Links to a todo (pending, sent or archived) open its detail. */
class DeepLinkTest : AppTest() {

    /**
     * An ACTION_VIEW Intent carrying the URI, the form in which a followed link reaches the app.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /** Waits for the todo's detail in the More tab and gives its arguments. */
    private fun detailShownBy(main: MainActivity): Pair<TodoDetailManagerActivity, List<Any?>> {
        idleWithClockUntil { main.shownScreen is TodoDetailManagerActivity }
        val detail = main.shownScreen as TodoDetailManagerActivity
        assertEquals(R.id.main_more, main.getBottomBar().selectedItemId)
        val args = detail.requireArguments()
        return detail to listOf(
            args.getInt("todo_detail_activity_id"), args.getInt("todo_detail_activity_incoming_call"),
            args.getString("todo_detail_activity_type_call"), args.getSerializable("todo_detail_activity_screen_type")
        )
    }

    @Test
    fun aLinkOpensTheTodoFromAColdStart() {
        val pending = link("https://service.example/external/pending-todo/todo/5001")
        // signed out, the link opens login alone
        assertEquals(listOf(LoginActivity::class.java.name), startedBySplash(pending).map { it.component?.className })
        signIn()
        // the splash starts MainActivity once, for the link
        val controller = Robolectric.buildActivity(MainActivity::class.java, startedBySplash(pending).single()).setup()

        val (_, args) = detailShownBy(controller.get())
        assertEquals(listOf(5001, 1001, "Urgent repair", TodoStatus.PENDING), args)
        assertEquals(View.GONE, controller.get().getBottomBar().visibility)
    }

    @Test
    fun aLinkOpensTheTodoWhileTheAppRuns() {
        signIn()
        val controller = launchMain()
        // newIntent hands the link to the MainActivity that is already running.
        controller.newIntent(link("https://service.example/external/sent-todo/todo/5005"))

        val (_, args) = detailShownBy(controller.get())
        assertEquals(listOf(5005, 1004), args.take(2))
        // back on More, the same link opens it again
        controller.get().onBackPressed()
        idleWithClockUntil { controller.get().shownScreen !is TodoDetailManagerActivity }
        controller.newIntent(link("https://service.example/external/sent-todo/todo/5005"))
        assertEquals(5005, detailShownBy(controller.get()).second.first())
    }

    @Test
    fun aLinkWhoseTodoFailedToLoadOpensItWhenFollowedAgain() {
        signIn()
        val controller = launchMain()
        // Removes send 5005 so that loading it fails, and keeps it so it can be put back below.
        val send = synchronized(backend.state) { backend.state.send(5005).also { backend.state.sends.remove(it) } }
        controller.newIntent(link("https://service.example/external/sent-todo/todo/5005"))
        idleWithClockUntil { latestDialogTexts().contains(controller.get().getString(R.string.unknown_error)) }

        synchronized(backend.state) { backend.state.sends.add(send) }
        controller.newIntent(link("https://service.example/external/sent-todo/todo/5005"))
        assertEquals(5005, detailShownBy(controller.get()).second.first())
    }

    @Test
    fun aTodoFinishedFromALinkLeavesTheNextListItsOwn() {
        synchronized(backend.state) { backend.state.userById(2).finishConfirmation = 0 }
        signIn()
        val main = launchMain().apply { newIntent(link("https://service.example/external/pending-todo/todo/5001")) }.get()
        detailShownBy(main)
        main.findViewById<View>(R.id.todoDetail_tv_finish).performClick()
        idleWithClockUntil { latestDialogTexts().contains("The todo has been finished.") }
        pressDialogOk()
        idleWithClockUntil { main.shownScreen is MoreFragment }
        main.findViewById<View>(R.id.more_root_sendTodo).performClick()
        idleWithClockUntil { main.shownScreen is TodoListFragment }
        assertTrue(shownTexts(main.findViewById(R.id.main_toolBar)).contains(main.getString(R.string.sent_title)))
    }

    @Test
    fun theLinkFormsGiveTheTodoId() {
        // Gives the screen and id that deepLinkHandle reports, or null when it never calls back.
        fun idOf(uri: String?): Pair<Int, Int>? {
            var found: Pair<Int, Int>? = null
            (if (uri == null) Intent() else link(uri)).deepLinkHandle { screen, id -> found = screen to id }
            return found
        }
        val todo = DeepLinkScreen.TodoDetail
        // Path links may carry a company prefix, and a query form works too. A non-numeric id
        // still calls back, but with -1.
        assertEquals(todo to 12, idOf("https://service.example/external/pending-todo/todo/12"))
        assertEquals(todo to 13, idOf("https://service.example/company/3/external/sent-todo/todo/13"))
        assertEquals(todo to 14, idOf("https://service.example/external/archived-todo/todo/14"))
        assertEquals(todo to 15, idOf("https://service.example/app?screen=todo&todo_id=15"))
        assertEquals(todo to -1, idOf("https://service.example/app?screen=todo&todo_id=abc"))
        assertEquals(todo to -1, idOf("https://service.example/external/pending-todo/todo/abc"))
        assertEquals(null, idOf("https://service.example/app?screen=chat&todo_id=15"))
        assertEquals(null, idOf("https://service.example/external/pending-todo"))
        assertEquals(null, idOf(null))
        var called = false
        (null as Intent?).deepLinkHandle { _, _ -> called = true }
        assertTrue(!called)
    }
}
