package be.weltedex.solucall.ui.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.todo.Todo
import be.weltedex.solucall.ui.idleWithClockUntil
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.adapter.TodoListAdapter
import be.weltedex.solucall.ui.main.fragment.todo.TodoDetailFragment
import be.weltedex.solucall.ui.openMore
import java.net.HttpURLConnection
import java.net.URL

/** Opens a todo's detail the way its user does: the More tab, a todo list, a row. */
abstract class TodoDetailTestBase : AppTest() {
    lateinit var main: MainActivity

    /** The rows of the list the detail was opened from, in their order. */
    lateinit var listed: List<Todo>

    /** Signs in as Tom, opens More, the pending list and then the row of the todo with send id [sendId]. */
    fun openDetail(sendId: Int): View {
        signIn()
        main = launchMain().get()
        openMore(main)
        main.findViewById<View>(R.id.more_root_pendingTodo).performClick()
        val position = rowOf(sendId)
        val rows = main.findViewById<RecyclerView>(R.id.todoList_rc)
        listed = (rows.adapter as TodoListAdapter).data.toList()
        rowAt(rows, position).performClick()
        idleWithClockUntil { detailView()?.findViewById<TextView>(R.id.todoDetail_tv_value)?.text?.isNotEmpty() == true }
        return detailView()!!
    }

    /** Waits until the shown todo list holds the todo with send id [sendId]; its position. */
    fun rowOf(sendId: Int): Int {
        var position = -1
        idleWithClockUntil {
            val adapter = main.findViewById<RecyclerView>(R.id.todoList_rc)?.adapter as TodoListAdapter?
            position = adapter?.data?.indexOfFirst { it.id == sendId } ?: -1
            position >= 0
        }
        return position
    }

    fun detailView(): View? =
        fragments().filterIsInstance<TodoDetailFragment>().lastOrNull()?.view

    /** The main screen's fragments, those nested in others included. */
    fun fragments(): List<Fragment> {
        fun of(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + if (it.isAdded) of(it.childFragmentManager) else emptyList() }
        return of(main.supportFragmentManager)
    }

    /** The fragment of type [F] once its view is up. */
    inline fun <reified F : Fragment> shownFragment(): F {
        idleWithClockUntil { fragments().any { it is F && it.view != null } }
        return fragments().filterIsInstance<F>().single()
    }

    /** The shown texts of each row of the list [id] in [root]. */
    fun rows(root: View, id: Int): List<List<String>> =
        root.findViewById<RecyclerView>(id).children.map { shownTexts(it) }.toList()

    /** Row [position] of [list], scrolled into view. */
    fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idleWithClockUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The intent a chooser was started with. */
    fun chosen(intent: Intent): Intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)!!

    /** The HTTP status of a GET on [url], as the app's viewer would fetch it. */
    fun httpStatus(url: URL): Int = (url.openConnection() as HttpURLConnection).run {
        try { responseCode } finally { disconnect() }
    }
}
