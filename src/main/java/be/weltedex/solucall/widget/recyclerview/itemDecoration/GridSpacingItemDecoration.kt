package be.weltedex.solucall.widget.recyclerview.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a grid of spanCount columns. With includeEdge the outer
 * edges get the spacing too; with RTL the columns run from right to left, so left and right
 * swap.
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {

    private var spanCount = 1
    private var spacing = 0
    private var includeEdge = false
    private var rtl = false

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount.coerceAtLeast(1)
    }

    fun setSpacing(spacing: Int) {
        this.spacing = spacing
    }

    fun setIncludeEdge(includeEdge: Boolean) {
        this.includeEdge = includeEdge
    }

    fun setRTL(rtl: Boolean) {
        this.rtl = rtl
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount

        var left: Int
        var right: Int
        if (includeEdge) {
            left = spacing - column * spacing / spanCount
            right = (column + 1) * spacing / spanCount
            outRect.top = if (position < spanCount) spacing else 0
            outRect.bottom = spacing
        } else {
            left = column * spacing / spanCount
            right = spacing - (column + 1) * spacing / spanCount
            outRect.top = if (position >= spanCount) spacing else 0
            outRect.bottom = 0
        }
        if (rtl) {
            val swap = left
            left = right
            right = swap
        }
        outRect.left = left
        outRect.right = right
    }
}
