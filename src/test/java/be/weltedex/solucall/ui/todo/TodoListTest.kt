package be.weltedex.solucall.ui.todo

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.backend.State
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.TodoFilterOptions
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.todo.TodoResponse
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.ui.dialog.AppFilterDialog
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.activity.TodoDetailManagerActivity
import be.weltedex.solucall.ui.main.adapter.TodoListAdapter
import be.weltedex.solucall.ui.main.fragment.more.MoreFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.ui.openMore
import be.weltedex.solucall.ui.pullToRefresh
import be.weltedex.solucall.ui.selectTab
import be.weltedex.solucall.ui.shownScreen
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class TodoListTest : AppTest() {

    /**
     * The badge order is pending, sent, archive, following the badges helper.
     */
    @Test
    fun moreShowsABadgeOnTheListsWithUnreadItems() {
        signIn()
        val main = openMore()
        // seed: Tom has unread pending (2) and archive (1) items, nothing unread in sent
        idleUntil { badges(main) == listOf(true, false, true) }

        synchronized(backend.state) {
            // The pending count goes to zero and the sent count to four. After the pull, the first
            // two badges flip to false, true, while archive stays true.
            backend.state.counter(2, 0).unread = 0
            backend.state.counter(2, 1).unread = 4
        }
        pullToRefresh(main.findViewById(R.id.more_root_refresh))
        idleUntil { badges(main) == listOf(false, true, true) }
        // The refresh spinner must have stopped once the reply arrived.
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.more_root_refresh).isRefreshing)
    }

    @Test
    fun aUserWithoutTheTodoPermissionGetsAMessageInsteadOfAList() {
        signIn("pieter.claes@vandamme.example", "pieter123")
        val main = openMore()
        main.findViewById<View>(R.id.more_root_pendingTodo).performClick()
        idleUntil { latestDialogTexts().isNotEmpty() }
        assertTrue(main.getString(R.string.more_you_have_note_permission) in latestDialogTexts())
        assertTrue(main.shownScreen is MoreFragment)
    }

    @Test
    fun pendingListShowsTheRowsPagesOnAndRefreshes() {
        signIn()
        // Two unread before opening, checked so the later zero proves that opening the list reset
        // it.
        synchronized(backend.state) { assertEquals(2, backend.state.counter(2, 0).unread) }
        val main = openMore()
        val list = openList(main, R.id.more_root_pendingTodo)
        assertTrue(main.getString(R.string.todo_title) in texts(main.findViewById(R.id.main_toolBar)))
        // newest first: call 1001, sent by the switchboard to Tom; the send-to column is only for super users
        val sent = synchronized(backend.state) { backend.state.send(5001).createdAt }
        // A row's texts come in label/value pairs. The date is the send's createdAt, formatted as
        // dd/MM/yyyy HH:mm.
        assertEquals(listOf("Company", "Van Damme Dakwerken", "Type of call", "Urgent repair", "Caller", "Joris Mertens",
            "Request", "Phone", "Number", "+32 482 93 16 19", "Date", SimpleDateFormat("dd/MM/yyyy HH:mm").format(sent)),
            shownTexts(list.rows().getChildAt(0)))
        // opening the list marked its type read
        synchronized(backend.state) { assertEquals(0, backend.state.counter(2, 0).unread) }

        // 18 pending todos: page 1 holds 15, scrolling down loads the last 3 and ends loading more
        assertEquals(15, list.adapter().data.size)
        // Scrolling to the last of the 15 rows triggers load-more. The second page adds the
        // remaining 3 rows (18 in total), and loading more then ends.
        list.rows().scrollToPosition(14)
        idleUntil { list.adapter().data.size == 18 }
        idleUntil { list.adapter().loadMoreModule.loadMoreStatus == LoadMoreStatus.End }

        synchronized(backend.state) {
            // A finished, unassigned call leaves the pending list, so after the pull there are
            // again 15 rows and a different newest row.
            backend.state.call(1001).apply { state = "finished"; finishedBy = 2; assigneeIds = ArrayList() }
        }
        // a pull starts at the top of the list
        list.rows().scrollToPosition(0)
        pullToRefresh(list.requireView().findViewById(R.id.todoList_swipeLayout))
        idleUntil { list.adapter().data.size == 15 }
        assertEquals("Peter Goossens", list.adapter().data[0].incomingCall?.caller)
    }

    /** A super user's lists default to "all" with that list's column; others see their own and no mode choice. */
    @Test
    fun modeDefaultsFollowTheRole() {
        // SOPHIE is the super user here. Her sent list in "all" mode holds other users' sends,
        // with the "Sent by" column.
        signIn(SOPHIE, SOPHIE_PASSWORD)
        val sophie = openList(openMore(), R.id.more_root_sendTodo)
        assertEquals(setOf("Tom Janssens", "Lotte Maes", "Sophie Peeters"), sophie.adapter().data.map { it.sentBy }.toSet())
        val row = shownTexts(sophie.rows().getChildAt(0))
        assertTrue("Sent by" in row && "Sent to" !in row)
        // the pending list's column in "all" mode
        assertTrue("Sent to" in shownTexts(openList(openMore(), R.id.more_root_pendingTodo).rows().getChildAt(0)))
        val dialog = openFilter(sophie)
        assertTrue(dialog.requireView().findViewById<RadioButton>(R.id.filterDialog_radio_all).isChecked)
        assertTrue(dialog.requireView().findViewById<View>(R.id.filterDialog_root_sentBy).isShown)

        // Signing in as TOM shows only his own sends, with neither the mode choice nor the "Sent
        // by" filter row.
        signIn()
        val tom = openList(openMore(), R.id.more_root_sendTodo)
        assertEquals(setOf("Tom Janssens"), tom.adapter().data.map { it.sentBy }.toSet())
        assertFalse("Sent by" in shownTexts(tom.rows().getChildAt(0)))
        val tomsDialog = openFilter(tom).requireView()
        assertFalse(tomsDialog.findViewById<View>(R.id.filterDialog_radioGroup).isShown)
        assertFalse(tomsDialog.findViewById<View>(R.id.filterDialog_root_sentBy).isShown)
    }

    /** The super user's rows stay hidden from others even when "all" gets checked (its button is hidden from them). */
    @Test
    fun theAllModeShowsNoSuperUserRowToOthers() {
        signIn()
        val main = openMore()
        // Each list is paired with its super-user-only filter row. Checking "all" by code must
        // still leave that row hidden for a non-super user.
        mapOf(R.id.more_root_pendingTodo to R.id.filterDialog_root_sender, R.id.more_root_sendTodo to R.id.filterDialog_root_sentBy,
            R.id.more_root_archiveTodo to R.id.filterDialog_root_archive).forEach { (list, row) ->
            val dialog = openFilter(openList(main, list))
            dialog.requireView().findViewById<RadioButton>(R.id.filterDialog_radio_all).isChecked = true
            assertFalse(dialog.requireView().findViewById<View>(row).isShown)
            dialog.dismiss()
            // Dismissing and going back returns to More before the next list is opened.
            main.onBackPressed()
        }
    }

    @Test
    fun filterReloadsTheFirstPageWithTheChosenFieldsAndRefreshClearsThem() {
        signIn(SOPHIE, SOPHIE_PASSWORD)
        val list = openList(openMore(), R.id.more_root_pendingTodo)
        // back from a todo's detail, the first tap opens the filter
        list.rows().getChildAt(0).performClick()
        (list.requireActivity() as MainActivity).run { idleUntil { shownScreen is TodoDetailManagerActivity }; onBackPressed(); idleUntil { shownScreen === list } }
        // After returning from the detail, the same list fragment is shown, and its first toolbar
        // tap opens the filter.
        var dialog = openFilter(list).requireView()
        assertTrue(dialog.findViewById<View>(R.id.filterDialog_root_sender).isShown)
        assertEquals(listOf("All call types", "Quote request", "Complaint", "Appointment", "Callback request", "Urgent repair"),
            spinnerTexts(dialog.findViewById(R.id.filterDialog_tv_typeCall)))
        assertEquals(listOf("All requests", "Phone", "E-mail", "Live chat", "WhatsApp", "Web form"),
            spinnerTexts(dialog.findViewById(R.id.filterDialog_tv_request)))
        // Index 0 of each spinner is the "All ..." entry, so 3 picks the third call type and 1
        // picks the first channel.
        dialog.findViewById<Spinner>(R.id.filterDialog_tv_typeCall).setSelection(3)
        dialog.findViewById<Spinner>(R.id.filterDialog_tv_request).setSelection(1)
        dialog.findViewById<EditText>(R.id.filterDialog_tv_sender).setText("lotte")
        dialog.findViewById<EditText>(R.id.filterDialog_tv_company).setText("van damme")
        dialog.findViewById<View>(R.id.filterDialog_btn_apply).performClick()
        // open calls of the company, appointment, by phone, with Lotte
        idleUntil { list.adapter().data.map { it.incomingCallId } == listOf(1027, 1024) }

        // the channels were loaded with the first filter only
        synchronized(backend.state) { backend.state.channels.clear() }
        dialog = openFilter(list).requireView()
        // Six is the "All requests" entry plus five channels, still there although the backend
        // list was cleared.
        assertEquals(6, dialog.findViewById<Spinner>(R.id.filterDialog_tv_request).count)
        // Text fields keep the previous filter's values when the dialog opens again.
        assertEquals("lotte", dialog.findViewById<EditText>(R.id.filterDialog_tv_sender).text.toString())
        // The dialog's refresh item clears the text fields. Applying after that brings back a full
        // first page of 15.
        dialog.findViewById<Toolbar>(R.id.filterDialog_toolBar).menu.performIdentifierAction(R.id.menu_refresh, 0)
        assertEquals(listOf("", ""), listOf(R.id.filterDialog_tv_sender, R.id.filterDialog_tv_company).map { dialog.findViewById<EditText>(it).text.toString() })
        dialog.findViewById<View>(R.id.filterDialog_btn_apply).performClick()
        idleUntil { list.adapter().data.size == 15 }
    }

    @Test
    fun sentAndArchiveFiltersSendTheirOwnFields() {
        signIn(SOPHIE, SOPHIE_PASSWORD)
        val main = openMore()
        val sent = openList(main, R.id.more_root_sendTodo)
        var dialog = openFilter(sent).requireView()
        dialog.findViewById<EditText>(R.id.filterDialog_tv_sendBy).setText("Lotte")
        dialog.findViewById<View>(R.id.filterDialog_btn_apply).performClick()
        // The sent list's filter matches the text against the sender's name.
        idleUntil { sent.adapter().data.map { it.incomingCallId } == listOf(1005, 1010, 1015) }

        main.onBackPressed()
        val archive = openList(main, R.id.more_root_archiveTodo)
        dialog = openFilter(archive).requireView()
        assertTrue(dialog.findViewById<View>(R.id.filterDialog_root_archive).isShown)
        dialog.findViewById<EditText>(R.id.filterDialog_tv_archive).setText("lotte")
        dialog.findViewById<View>(R.id.filterDialog_btn_apply).performClick()
        idleUntil { archive.adapter().data.map { it.incomingCallId }.toSet() == setOf(1044, 1045, 1046, 1047, 1048, 1052, 1053) }
        // Every archived row's archivedBy is the full name that the lowercase partial text
        // matched.
        assertTrue(archive.adapter().data.all { it.archivedBy == "Lotte Maes" })
    }

    /** The view model follows the server's page, never goes past the last one, asks again for one that failed and starts again at 1. */
    @Test
    fun todoViewModelPagesOnTheServersPages() {
        signIn()
        val model = TodoViewModel(ApiRepository())
        val replies = mutableListOf<Resource<TodoResponse>>()
        model.pendingTodoResponse.observeForever { replies += it }
        // The reply count is recorded before the request, and the helper waits for a new reply.
        // Its data is returned, which is null for a failed load.
        fun load(request: () -> Unit = { model.getPendingTodo(TodoFilterOptions()) }): TodoResponse? {
            val before = replies.size
            request()
            idleUntil { replies.size > before }
            return replies.last().data
        }
        // 18 pending rows give page 1 of 2 with 15 rows. The next page holds 3. A further
        // increment stays at page 2, the last, and refreshCurrentPage goes back to 1.
        assertEquals(listOf(1, 2, 15), load()!!.let { listOf(it.currentPage, it.lastPage, it.todo.size) })
        model.incrementPage()
        assertEquals(listOf(2, 3), load()!!.let { listOf(it.currentPage, it.todo.size) })
        model.incrementPage()
        assertEquals(2, load()!!.currentPage)
        model.refreshCurrentPage()
        assertEquals(1, load()!!.currentPage)

        // a next page that fails is the one asked for again: with 31 more sends, Tom's sent list fills three pages
        synchronized(backend.state) {
            // 31 extra sends to TOM stretch his sent list to at least three pages.
            repeat(31) { n -> backend.state.sends.add(State.Send().apply { id = 7000 + n; callId = 1001; fromUserId = 2; toUserIds = arrayListOf(3); createdAt = Date() }) }
        }
        fun sent() = load { model.getSentTodo(TodoFilterOptions()) }
        assertTrue(sent()!!.lastPage >= 3)
        // This is the live permission list of TOM's role in the backend. Removing the entry makes
        // the server refuse the next list request.
        val allowed = synchronized(backend.state) { backend.state.role(backend.state.users.first { it.email == TOM }.roleId).permission["pendingtodo"]!! }
        allowed.remove("pendingtodo.list")
        model.incrementPage()
        assertEquals(null, sent())
        allowed.add("pendingtodo.list")
        model.incrementPage()
        // With the permission restored, the page that failed is asked for again: page 2, not page
        // 3.
        assertEquals(2, sent()!!.currentPage)
    }

    /**
     * Inside this body, openMore(it) takes an argument, so it resolves to the imported helper
     * rather than to this function itself.
     */
    private fun openMore(): MainActivity = launchMain().get().also { openMore(it) }

    /** Taps a row of the More tab and waits for the first page of its list. */
    private fun openList(main: MainActivity, row: Int): TodoListFragment {
        idleUntil { main.findViewById<View>(row) != null }
        main.findViewById<View>(row).performClick()
        // The list counts as open once its RecyclerView has at least one laid-out row.
        idleUntil { (main.shownScreen as? TodoListFragment)?.view?.let { (it as ViewGroup).findViewById<RecyclerView>(R.id.todoList_rc).childCount > 0 } == true }
        return main.shownScreen as TodoListFragment
    }

    /** Taps the toolbar's filter item, shown on the list, and waits for the list's filter dialog. */
    private fun openFilter(list: TodoListFragment): AppFilterDialog {
        // The filter item must be visible on the list screen before it is triggered.
        val item = list.requireActivity().findViewById<Toolbar>(R.id.main_toolBar).menu.findItem(R.id.menu_filter)
        assertTrue(item.isVisible)
        list.requireActivity().findViewById<Toolbar>(R.id.main_toolBar).menu.performIdentifierAction(R.id.menu_filter, 0)
        lateinit var dialog: AppFilterDialog
        idleUntil {
            // Dismissed dialogs from earlier calls may still be listed, so only the last resumed
            // one is taken.
            list.parentFragmentManager.fragments.filterIsInstance<AppFilterDialog>().lastOrNull { it.isResumed }
                ?.also { dialog = it } != null
        }
        return dialog
    }

    /** Whether the Pending, Sent and Archive rows show their unread dot. */
    private fun badges(main: MainActivity) = listOf(R.id.more_root_pendingTodo, R.id.more_root_sendTodo, R.id.more_root_archiveTodo)
        .map { main.findViewById<ViewGroup>(it).getChildAt(1).visibility == View.VISIBLE }

    private fun TodoListFragment.rows() = requireView().findViewById<RecyclerView>(R.id.todoList_rc)

    private fun TodoListFragment.adapter() = rows().adapter as TodoListAdapter

    private fun spinnerTexts(spinner: Spinner) =
        (0 until spinner.count).map { texts(spinner.adapter.getView(it, null, spinner)).first() }

}
