/*
 * Builds a tappable dashboard tile in code: a large bold count in the primary color, with a
 * smaller label under it. The label is hidden when the layout gives no android:text. Setting point
 * updates the count text.
 */
package be.weltedex.solucall.widget.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import be.weltedex.solucall.R
import be.weltedex.solucall.utils.extensions.dp2px

/**
 * A clickable dashboard tile: a large count, above a label when the layout gives one as
 * android:text.
 */
class DashboardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val pointView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    private val labelView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    /**
     * The count shown; null (not loaded yet) shows "-".
     */
    var point: Int? = null
        set(value) {
            field = value
            pointView.text = value?.toString() ?: "-"
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true

        val padding = 16.dp2px()
        setPadding(padding, padding, padding, padding)

        // Index 0 is android:text and index 1 is selectableItemBackground; the second comes from
        // the theme when the layout does not set it.
        val attributes = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.text, android.R.attr.selectableItemBackground)
        )
        labelView.text = attributes.getText(0)
        if (labelView.text.isNullOrEmpty()) labelView.visibility = GONE
        // A background set in the layout is kept; only otherwise does the tile get the selectable
        // background as tap feedback.
        if (background == null) background = attributes.getDrawable(1)
        attributes.recycle()

        addView(pointView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Runs the setter so the tile shows "-" from the start, since the property's initial null
        // does not call it.
        point = null
    }
}
