/*
 * Chat toolbar that puts the title beside a circular avatar, in a start-aligned row that fills the
 * toolbar. It reuses the base lazy-creation path. The first setTitle builds the title view, the
 * avatar and the row together, and later titles only change the text. avatarPhoto is public so
 * callers can set the image. It is created here unless it was assigned earlier.
 */
package be.weltedex.solucall.widget.toolBar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import be.weltedex.solucall.R

import de.hdodenhof.circleimageview.CircleImageView

class ChatToolBar : AppToolBar {
    var avatarPhoto: CircleImageView? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun ensureCenteredTitleTextView(): TextView {
        // Runs only while no title view exists, which keeps the row from being added twice.
        centeredTitleTextView ?: run {
            centeredTitleTextView = AppCompatTextView(context).apply {
                // Start gravity, unlike the centered base version, so the text follows the avatar.
                gravity = Gravity.START
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                setSingleLine(true)
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
                centeredTitleTextColor?.let { setTextColor(it) }
            }

            // An avatar assigned before the first title is kept; otherwise a new one is created
            // and stored in avatarPhoto.
            avatarPhoto ?: CircleImageView(context).apply {
                avatarPhoto = this
                // Dimension in pixels, truncated to Int, used for both sides so the avatar is
                // square.
                val size = resources.getDimension(R.dimen.chat_avatar_size).toInt()
                layoutParams = LayoutParams(size, size)
                // The status drawable is the background, so it sits behind the avatar image.
                background = ContextCompat.getDrawable(context, R.drawable.status_available)
            }

            // Avatar and title side by side, vertically centered
            addView(LinearLayout(context).apply {
                // The row fills the toolbar, and LinearLayout's default horizontal orientation
                // places the avatar before the title.
                val size = LayoutParams.MATCH_PARENT
                layoutParams = LayoutParams(size, size)
                gravity = Gravity.CENTER_VERTICAL
                addView(avatarPhoto)
                addView(centeredTitleTextView)
            })
        }
        return centeredTitleTextView!!
    }
}
