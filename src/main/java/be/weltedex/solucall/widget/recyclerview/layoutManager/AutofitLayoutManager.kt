/*
 * Grid layout manager that derives its span count from a column width resource. The width is read
 * in pixels once when the manager is built, and the count is worked out on the next layout pass
 * that has a measured size. That pass divides the width, or the height when horizontal, by the
 * column width. A flag limits this to once per change of width.
 */
package be.weltedex.solucall.widget.recyclerview.layoutManager

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutofitLayoutManager(
        context: Context,
        @DimenRes colWidthRes: Int,
        orientation: Int = VERTICAL,
        reverseLayout: Boolean = false
) : GridLayoutManager(context, 1, orientation, reverseLayout) {
    companion object {
        /**
         * 48dp converted with the system display metrics; used when the resource gives zero or
         * less.
         */
        val MIN_WIDTH: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f,
                Resources.getSystem().displayMetrics
        ).toInt()
    }

    private var colWidth = 0

    private var colWidthChanged = false

    init {
        val width =
                context.resources.getDimensionPixelSize(colWidthRes)
        setColWidth(if (width <= 0) MIN_WIDTH else width)
    }

    private fun setColWidth(colWidth: Int) {
        // Non-positive or unchanged widths are ignored, so the flag is raised only by a real
        // change.
        if (colWidth > 0 && colWidth != this.colWidth) {
            this.colWidth = colWidth
            colWidthChanged = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // Before the view has a nonzero size, the flag stays set and the span count stays at 1.
        if (colWidthChanged && colWidth > 0 && width > 0 && height > 0) {
            val availableWidth = if (orientation == VERTICAL) width - paddingRight - paddingLeft
            else height - paddingTop - paddingBottom
            // Example: 1080px wide with 40px total padding and 300px columns gives 1040 / 300 = 3
            // spans, and a column wider than the space still gives 1.
            spanCount = Math.max(1, availableWidth / colWidth)
            colWidthChanged = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
