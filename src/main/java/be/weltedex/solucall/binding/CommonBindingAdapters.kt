/*
 * General binding adapters: two visibility toggles, Glide image loading from one of four sources,
 * a yes/no label from an integer flag, clock-time formatting and HTML rendering with tappable
 * links. Each adapter writes straight to the view it is bound to.
 */
package be.weltedex.solucall.binding

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import be.weltedex.solucall.utils.glide.GlideApp
import be.weltedex.solucall.utils.glide.HtmlImageGetter
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.util.Date

object CommonBindingAdapters {

    @BindingAdapter("visibleGone")
    @JvmStatic
    fun visibleGone(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisibleShow")
    @JvmStatic
    fun invisibleShow(view: View, show: Boolean) {
        // INVISIBLE hides the view but keeps its space, unlike visibleGone, so the surrounding
        // layout does not shift.
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * With requireAll = false a layout may set any subset of these attributes. The ones it leaves
     * out arrive as null.
     */
    @BindingAdapter(value = ["loadImageRes", "loadImageUrl", "loadImageFile", "loadImageUri"], requireAll = false)
    @JvmStatic
    fun loadImage(imageView: ImageView, res: Int?, url: String?, file: File?, uri: Uri?) {
        val options = RequestOptions()
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)

        // The order of the branches sets the priority: res, then url, then file, then uri. Only
        // the first non-null source is loaded. If all four are null, no request is made.
        when {
            res != null -> imageView.getContext().let {
                GlideApp
                    .with(it)
                    .load(res)
                    .apply(options)
                    .into(imageView)
            }

            url != null -> imageView.getContext().let {
                GlideApp
                    .with(it)
                    .load(url)
                    .apply(options)
                    .into(imageView)
            }

            file != null -> imageView.getContext().let {
                GlideApp
                    .with(it)
                    .load(file)
                    .apply(options)
                    .into(imageView)
            }

            uri != null -> imageView.getContext().let {
                GlideApp
                    .with(it)
                    .load(uri)
                    .apply(options)
                    .into(imageView)
            }
        }
    }

    @BindingAdapter("getBoolean")
    @JvmStatic
    fun getBoolean(textView: TextView, status: Int) {
        textView.text = when (status) {
            // Only exactly 1 gives the yes label. For example, 0, 2 or -1 all show no.
            1 -> textView.context.getString(R.string.common_yes)
            else -> textView.context.getString(R.string.common_no)
        }
    }

    @BindingAdapter("convertDateToString")
    @JvmStatic
    fun convertDateToString(textView: TextView, date: Date) {
        // The date part is dropped. For example, a Date at 14:05 shows "14:05".
        textView.text = TimeUtils.date2String(date, "HH:mm")
    }

    /**
     * Without requireAll, data binding defaults to requiring both attributes. The Kotlin default
     * of null for imageGetter applies only to Kotlin callers, because generated binding code
     * passes every argument.
     */
    @BindingAdapter(
        value = ["htmlToDisplay", "htmlToDisplayImageGetter"]
    )
    @JvmStatic
    @Suppress("deprecation")
    fun bindTextConvertFromHtml(
        textView: TextView,
        content: String?,
        imageGetter: HtmlImageGetter? = null
    ) {

        // Null and empty content both return early, so the text view keeps whatever text it had.
        content ?: return

        if (content.isEmpty()) {
            return
        }

        // The image getter, when given, supplies drawables for img tags. The null tag handler
        // means the parser is given no handling of its own for unknown tags.
        textView.text = HtmlCompat.fromHtml(
            content,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            imageGetter,
            null
        )

        // LinkMovementMethod is what makes the URL spans produced by fromHtml respond to taps.
        // Without it, links render but do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.linksClickable = true
    }
}
