/*
 * Toolbar that shows its title in its own single-line centered TextView in place of the built-in
 * title. The view is created lazily by ensureCenteredTitleTextView on the first setTitle call. The
 * title color is stored, so a color set before or after creation reaches the view. Subclasses can
 * override the creation step to lay out the title another way, and any navigation icon is swapped
 * for a fixed back arrow.
 */
package be.weltedex.solucall.widget.toolBar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import be.weltedex.solucall.R

open class AppToolBar : Toolbar {
    protected var centeredTitleTextView: AppCompatTextView? = null

    protected var centeredTitleTextColor: ColorStateList? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setTitle(title: CharSequence) {
        // Does not call super, so the toolbar's own title view never gets this text.
        ensureCenteredTitleTextView().text = title
    }

    override fun setTitle(resId: Int) {
        // Resolves the resource and routes through the CharSequence overload, so the centered view
        // is used.
        setTitle(resources.getText(resId))
    }

    override fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        // Wraps the single color in a ColorStateList, so both overloads share the same storage and
        // apply step.
        setTitleTextColor(ColorStateList.valueOf(titleTextColor))
    }

    override fun setNavigationIcon(icon: Drawable?) {
        // Any non-null icon is replaced by ic_back_white; null removes the icon.
        super.setNavigationIcon(if (icon != null) ContextCompat.getDrawable(context, R.drawable.ic_back_white) else null)
    }

    /**
     * Kept in centeredTitleTextColor. It is applied right away if the title view already exists,
     * otherwise when the first title creates it.
     */
    override fun setTitleTextColor(color: ColorStateList) {
        centeredTitleTextColor = color
        centeredTitleTextView?.let { it.setTextColor(color) }
    }

    open fun ensureCenteredTitleTextView(): TextView {
        // Only the first call builds and adds the view; later calls return the existing one.
        centeredTitleTextView ?: run {
            centeredTitleTextView = AppCompatTextView(context)

            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Toolbar.LayoutParams gravity centers the child within the toolbar.
            lp.gravity = Gravity.CENTER
            centeredTitleTextView!!.apply {
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                layoutParams = lp
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
                // Applies a color that was stored before the view existed.
                centeredTitleTextColor?.let { setTextColor(it) }
            }
            addView(centeredTitleTextView)
        }
        return centeredTitleTextView!!
    }
}
