/*
 * Data-binding adapters that turn profile values into view state: a formatted birth date, a status
 * dot image, a colored status label for codes 0 to 3, dot visibility, and which of two radio
 * buttons is checked. Each adapter reads only its arguments and sets the view directly.
 */
package be.weltedex.solucall.binding

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.ProfileStatusResponse
import com.blankj.utilcode.util.TimeUtils
import java.util.Date
import kotlin.jvm.JvmStatic

object ProfileBindingAdapter {

    @JvmStatic
    @BindingAdapter("dateOfBirth")
    fun dateOfBirth(textView: TextView, birthDay: Date?) {
        textView.text = birthDay?.let {
            // Formats as a two-digit day, a two-digit month and a four-digit year joined by
            // dashes. A null date clears the text.
            TimeUtils.date2String(it, "dd-MM-yyyy")
        } ?: ""
    }

    @JvmStatic
    @BindingAdapter(
        value = ["statusDotColor"], requireAll = false
    )
    fun showProfileStatusIcon(view: AppCompatImageView, status: Int) {
        val context = view.context

        // Codes outside 0 to 3 leave the current drawable unchanged.
        when (status) {
            0 ->  view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.status_available))

            1 -> view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.status_available_mobile))

            2 ->  view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.status_vacation))

            3 ->  view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.status_not_available))
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["statusTextColor"], requireAll = false
    )
    fun showProfileStatusIcon(view: AppCompatTextView, status: ProfileStatusResponse) {
        val context = view.context

        // Only the color depends on the code. The label text is set from status.name for every
        // code, including unknown ones.
        when (status.code) {
            0 ->  view.setTextColor(ContextCompat.getColor(context, R.color.status_available))

            1 ->  view.setTextColor(ContextCompat.getColor(context, R.color.status_available_mobile))

            2 ->  view.setTextColor(ContextCompat.getColor(context, R.color.status_vacation))

            3 ->  view.setTextColor(ContextCompat.getColor(context, R.color.status_not_available))
        }

        view.setText(status.name)
    }

    @JvmStatic
    @BindingAdapter("visibleStatusDot")
    fun showHideStatus(view: View, status: Int) {

        // Only code 3 hides the view. Every other value shows it, including unknown ones.
        view.visibility = if (status == 3) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("profileReminderChecked")
    fun profileReminderChecked(radioGroup: RadioGroup, status: Int) {

        // Status 1 checks the first child and any other value checks the second, so the group
        // needs at least two children.
        val buttonIndex = if (status == 1) {
            0
        } else {
            1
        }

        radioGroup.check(radioGroup.getChildAt(buttonIndex).id);
    }
}
