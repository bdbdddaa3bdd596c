/*
 * Drives swipe-to-delete through ItemTouchHelper. Dragging is refused, and a left swipe reports
 * the row's layout position to callback. While a row is swiped only its foreground view moves, so
 * whatever sits behind it shows. onSelectedChanged caches that row's views, and onChildDraw then
 * uses them.
 */
package be.weltedex.solucall.widget.recyclerview

import android.graphics.Canvas
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SwipeItemHelper(
    dragDirs: Int = 0,
    swipeDirs: Int = ItemTouchHelper.LEFT,
    val callback: (position:Int) -> Unit
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    var iconDelete: AppCompatImageView? = null
    var foregroundView: RelativeLayout? = null

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only LEFT is handled, so any other direction enabled through swipeDirs removes the row
        // from view without calling callback.
        when (direction) {
            ItemTouchHelper.LEFT -> {
                callback(viewHolder.layoutPosition)
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // ItemTouchHelper passes null when a swipe ends, so the views of the last swiped row stay
        // cached.
        if (viewHolder == null) return
        if (viewHolder is BaseViewHolder) {
            iconDelete = viewHolder.getView(R.id.conversation_img_delete)
            foregroundView = viewHolder.getView(R.id.conversation_root_foregroundView)
            getDefaultUIUtil().onSelected(foregroundView)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            foregroundView,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }
}
