/*
 * Wires a RecyclerView to an adapter through a layout manager. Overloads that take a Context build
 * a new manager. Overloads that take a manager only set its orientation and attach it, and a null
 * grid manager leaves the view without one. Each method sets the layout manager before the
 * adapter.
 */
package be.weltedex.solucall.widget.recyclerview.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object AdapterUtils {
    fun setVerticalAdapter(
        context: Context?,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView
    ) {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Only this overload sets prefetch; the horizontal Context overload keeps the manager's
        // default.
        mLayoutManager.isItemPrefetchEnabled = true
        view.layoutManager = mLayoutManager
        view.adapter = adapter
    }

    fun setVerticalAdapter(
        mLayoutManager: LinearLayoutManager,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView
    ) {
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view.layoutManager = mLayoutManager
        view.adapter = adapter
    }

    fun setHorizontalAdapter(
        context: Context?,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView
    ) {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.layoutManager = mLayoutManager
        view.adapter = adapter
    }

    fun setHorizontalAdapter(
        mLayoutManager: LinearLayoutManager,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView
    ) {
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.layoutManager = mLayoutManager
        view.adapter = adapter
    }

    fun setGridView(
        context: Context?,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView,
        spanCount: Int
    ) {
        // spanCount is the number of columns in a vertical grid. GridLayoutManager rejects values
        // below 1.
        val mGridLayoutManager = GridLayoutManager(context, spanCount)
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // measuring itself again when items change.
        view.setHasFixedSize(true)
        view.layoutManager = mGridLayoutManager
        view.adapter = adapter
    }

    fun setGridView(
        mGridLayoutManager: GridLayoutManager?,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView
    ) {
        view.setHasFixedSize(true)
        view.layoutManager = mGridLayoutManager
        view.adapter = adapter
    }

    fun setGridView(
        staggeredGridLayoutManager: StaggeredGridLayoutManager?,
        adapter: RecyclerView.Adapter<*>?,
        view: RecyclerView
    ) {
        view.setHasFixedSize(true)
        view.layoutManager = staggeredGridLayoutManager
        view.adapter = adapter
    }

    fun calculateNoOfColumns(context: Context, withPerItem: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Gives the screen width in dp, for example 1080 px at density 2.75 gives about 392.7 dp.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        // Truncates toward zero, so 392.7 / 120 gives 3 columns. An item wider than the screen
        // gives 0, which GridLayoutManager rejects as a span count, and withPerItem of 0 gives
        // Int.MAX_VALUE.
        return (dpWidth / withPerItem).toInt()
    }
}
