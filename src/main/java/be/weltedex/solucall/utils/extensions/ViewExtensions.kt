/*
 * Extension functions for views. They load images through the generated Glide API, underline a
 * TextView's text in a colour, fade views in or out while switching their visibility, and read a
 * RadioGroup's checked button as a number. Each loader uses one drawable as both placeholder and
 * error image. The fades return at once if the view is already in the target state; otherwise they
 * set the final visibility and then call the callback when the animation ends.
 */
package be.weltedex.solucall.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import be.weltedex.solucall.R
import be.weltedex.solucall.utils.glide.GlideApp
import com.bumptech.glide.request.RequestOptions

/*****************************************Image lodaer********************************************/
fun <T : ImageView> T.loadImage(url: String?, options: RequestOptions) {
    // With a null URL nothing is requested, and the view keeps whatever it already shows.
    if (url != null) {
        GlideApp.with(this.context)
            .load(url)
            .apply(options)
            .into(this)
    }
}

fun <T : ImageView> T.loadImage(url: String?) {
    if (url != null) {
        GlideApp.with(this.context)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
            )
            .into(this)
    } else {
        // A null URL falls back to the drawable overload, so the placeholder is shown instead.
        loadImage(R.drawable.img_placeholder)
    }
}

fun <T : ImageView> T.loadImage(drawable: Int) {
    GlideApp.with(this.context)
        .load(drawable)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
        )
        .into(this)
}

fun <T : ImageView> T.loadImage(uri: Uri) {
    GlideApp.with(this.context)
        .load(uri)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
        )
        .into(this)
}


/*****************************************Text under line***********************************************/
fun <T : TextView> T.textUnderLine(color: Int) {
    SpannableString(text.toString()).run {
        // The span draws the text and its underline in the given colour.
        val span = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
            }
        }

        // The spannable is built from the plain string, so any spans the text had before are
        // dropped. The underline then covers the whole text, e.g. 0 to 4 for "Call".
        setSpan(span, 0, text.toString().length, 0)
        setText(this)
    }
}


/******************************************Animation*********************************************/
fun <T : View> T.fadeOut(duration: Long = 250L, callBack: ((view: T) -> Unit)? = null) {
    // An already gone view is not animated, and the callback is not called.
    if (visibility == View.GONE) return
    val view = this
    animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            // The visibility changes only once alpha reaches 0, so the view keeps its layout space
            // during the fade. Alpha is left at 0, and fadeIn resets it before showing the view.
            view.visibility = View.GONE
            callBack?.invoke(view)
        }
    })
}

fun <T : View> T.fadeIn(duration: Long = 250L, callBack: ((view: T) -> Unit)? = null) {
    // An already visible view is not animated, and the callback is not called.
    if (visibility == View.VISIBLE) return
    val view = this
    // Shown from transparent at the start, so the fade is seen.
    alpha = 0f
    visibility = View.VISIBLE
    // A view's animate() returns the same animator each time, so this listener replaces one set by
    // an earlier fadeOut or fadeIn on the view.
    animate().alpha(1f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            view.visibility = View.VISIBLE
            callBack?.invoke(view)
        }
    })
}

// The first radio button maps to 1, any other to 0; no match counts as the first button.
fun android.widget.RadioGroup.getReminder() =
    checkedRadioButtonId.let { id ->
        this.children
            .filter { view -> view is android.widget.RadioButton }
            .mapIndexed { index, view -> index to view }
            .firstOrNull { (_, view) -> view.id == id }?.first?.let { index ->
                if (index == 0) {
                    1
                } else {
                    // Example: with three radio buttons and the second one checked, the index is
                    // 1, which gives 0.
                    0
                }
            }
    } ?: 1

// The first radio button maps to 1, any other to 0; no match counts as the first button.
fun android.widget.RadioGroup.getSelectedMode() =
    checkedRadioButtonId.let { id ->
        this.children
            .filter { view -> view is android.widget.RadioButton }
            .mapIndexed { index, view -> index to view }
            .firstOrNull { (_, view) -> view.id == id }?.first?.let { index ->
                if (index == 0) {
                    1
                } else {
                    0
                }
            }
    } ?: 1

/**
 * Gives the zero-based index of the checked button, counting only RadioButton children. If nothing
 * is checked or no child matches, the result is 0, the same as for the first button. Example: with
 * the third button checked, the result is 2.
 */
fun android.widget.RadioGroup.getSendTodoTo() =
    checkedRadioButtonId.let { id ->
        this.children
            .filter { view -> view is android.widget.RadioButton }
            .mapIndexed { index, view -> index to view }
            .firstOrNull { (_, view) -> view.id == id }?.first
    } ?: 0
