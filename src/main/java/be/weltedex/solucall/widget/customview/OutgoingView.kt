/*
 * Shows an e-mail summary as three stacked text lines made in code. The sender and the subject are
 * bold and take one line each, and the message takes up to three lines; each line is cut with an
 * ellipsis at its end. Setting sendFrom, subject or message writes straight into its line.
 */
package be.weltedex.solucall.widget.customview

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * An e-mail card: the sender, the subject and the first lines of the message (plain text).
 */
class OutgoingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are declared before init, which adds them to the layout in this order.
     */
    private val sendFromView = line(15f, Typeface.BOLD, 1)
    private val subjectView = line(14f, Typeface.BOLD, 1)
    private val messageView = line(14f, Typeface.NORMAL, MESSAGE_LINES)

    var sendFrom: String? = null
        set(value) {
            field = value
            sendFromView.text = value
        }

    var subject: String? = null
        set(value) {
            field = value
            subjectView.text = value
        }

    var message: String? = null
        set(value) {
            field = value
            messageView.text = value
        }

    init {
        orientation = VERTICAL
        addView(sendFromView)
        addView(subjectView)
        addView(messageView)
    }

    /**
     * setTypeface keeps the current typeface's family and changes only its style.
     */
    private fun line(sizeSp: Float, style: Int, maxLines: Int) = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTypeface(typeface, style)
        this.maxLines = maxLines
        ellipsize = TextUtils.TruncateAt.END
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val MESSAGE_LINES = 3
    }
}
