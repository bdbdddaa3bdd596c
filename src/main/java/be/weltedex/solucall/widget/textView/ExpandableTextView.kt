package be.weltedex.solucall.widget.textView

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import be.weltedex.solucall.R

/**
 * A text that shows at most MAX_COLLAPSED_LINES lines until tapped, and all of it after. Its
 * layout holds the TextView @id/expandable_text and, optionally, a toggle view @id/expand_collapse
 * that is shown only when the text is longer than that. Rows of a list keep their state in the
 * SparseBooleanArray given to setText, so a recycled row shows its own item's state; the default
 * is collapsed.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var textView: TextView? = null
    private var toggleView: View? = null

    private var collapsed = true
    private var collapsedStatus: SparseBooleanArray? = null
    private var position = 0

    /** Set by setText, so text written straight into the TextView is simply shown in full. */
    private var relayout = false

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(R.id.expandable_text)
        toggleView = findViewById(R.id.expand_collapse)
        textView?.setOnClickListener { toggle() }
        toggleView?.setOnClickListener { toggle() }
        toggleView?.visibility = View.GONE
        // a toggle without an icon gets the platform's arrow
        (toggleView as? ImageView)?.let { if (it.drawable == null) it.setImageResource(android.R.drawable.arrow_down_float) }
    }

    /**
     * Shows text, collapsed or expanded as collapsedStatus holds for position (collapsed when it
     * holds nothing).
     */
    fun setText(text: CharSequence?, collapsedStatus: SparseBooleanArray, position: Int) {
        this.collapsedStatus = collapsedStatus
        this.position = position
        collapsed = collapsedStatus.get(position, true)
        relayout = true
        textView?.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tv = textView
        if (!relayout || tv == null || visibility == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        relayout = false

        // measure the full text first to learn whether it is longer than the collapsed size
        toggleView?.visibility = View.GONE
        tv.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (tv.lineCount <= MAX_COLLAPSED_LINES) return

        if (collapsed) tv.maxLines = MAX_COLLAPSED_LINES
        toggleView?.visibility = View.VISIBLE
        // an arrow icon points down while collapsed and up while expanded
        (toggleView as? ImageView)?.rotation = if (collapsed) 0f else 180f
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun toggle() {
        val tv = textView ?: return
        // a text written straight into the TextView, or one that fits, needs no toggling
        if (collapsedStatus == null) return
        if (toggleView?.visibility != View.VISIBLE && tv.lineCount <= MAX_COLLAPSED_LINES) return
        collapsed = !collapsed
        collapsedStatus?.put(position, collapsed)
        relayout = true
        requestLayout()
    }

    companion object {
        private const val MAX_COLLAPSED_LINES = 3
    }
}
