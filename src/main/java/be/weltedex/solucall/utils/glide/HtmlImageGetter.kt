package be.weltedex.solucall.utils.glide

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import be.weltedex.solucall.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image getter for HTML shown in textView. Each image first shows the placeholder; when Glide has
 * loaded the source it replaces the placeholder, scaled down to the view's width, and the text is
 * set again so the line heights follow.
 */
class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val context = textView.context
        val holder = DrawableHolder()
        ContextCompat.getDrawable(context, R.drawable.img_placeholder)?.let { holder.show(it) }

        if (!source.isNullOrEmpty()) {
            GlideApp.with(context)
                .load(source)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        holder.show(resource, textView.width - textView.paddingLeft - textView.paddingRight)
                        textView.text = textView.text
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        return holder
    }

    /**
     * The drawable the text keeps; its content is swapped when the image arrives.
     */
    private class DrawableHolder : Drawable() {
        private var drawable: Drawable? = null

        /**
         * Shows content at its own size, scaled down to maxWidth when that is positive.
         */
        fun show(content: Drawable, maxWidth: Int = 0) {
            var width = content.intrinsicWidth.coerceAtLeast(1)
            var height = content.intrinsicHeight.coerceAtLeast(1)
            if (maxWidth in 1 until width) {
                height = height * maxWidth / width
                width = maxWidth
            }
            content.setBounds(0, 0, width, height)
            setBounds(0, 0, width, height)
            drawable = content
        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = drawable?.opacity ?: PixelFormat.TRANSPARENT
    }
}
