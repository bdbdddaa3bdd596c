/*
 * Adapts the shared filter dialog for sent items, showing the type, company, sender, request and
 * clip-info fields and relabelling the toolbar, save button and radio buttons. doFilter reads the
 * spinners, radio group and text fields and hands them to mListener in one call. The sent-by field
 * depends on mOptions?.showSentBy and isSupperAdmin when the fields load, and afterwards on which
 * mode is picked.
 */
package be.weltedex.solucall.ui.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.channel.ChannelResponse
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import be.weltedex.solucall.utils.extensions.getSelectedMode
import be.weltedex.solucall.widget.toolBar.AppToolBar

class SentToFilterDialog : AppFilterDialog() {
    companion object {
        /**
         * Takes no arguments, so any options come from the base dialog's own state.
         */
        fun newInstance(): SentToFilterDialog {
            return SentToFilterDialog()
        }
    }

    override fun loadEditText() {
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_typeCall).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_company).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sender).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_request).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_clipInfo).visibility = View.VISIBLE
        // A null mOptions hides the sent-by row, as does a user who isn't a super admin.
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sentBy).visibility = if (mOptions?.showSentBy == true && isSupperAdmin) View.VISIBLE else View.GONE
    }

    override fun loadRadioLabel() {
        requireView().findViewById<AppToolBar>(R.id.filterDialog_toolBar).setTitle(R.string.title_filter)
        requireView().findViewById<AppCompatTextView>(R.id.filterDialog_tv_filter).text = getString(R.string.common_save)
        requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_all).text = getString(R.string.dialog_sent_todo_all)
        requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_my).text = getString(R.string.dialog_sent_todo_my)
    }

    override fun doFilter() {
        // A selected type whose id is NO_TYPE_CALL is passed as an empty string. Any other id is
        // passed as its text, and no selection as null.
        val typeCallId = (requireView().findViewById<Spinner>(R.id.filterDialog_tv_typeCall).selectedItem as TypeCallResponse?)?.id?.let { id ->
            if (id == TypeCallResponse.NO_TYPE_CALL) "" else id.toString()
        }
        // No selection gives null. Unlike the type spinner, every channel id is passed as its text
        // with no special case.
        val requestId = (requireView().findViewById<Spinner>(R.id.filterDialog_tv_request).selectedItem as ChannelResponse?)?.id?.toString()

        // Values go in by position, so their order must match the listener's doFilter parameters.
        // The fourth argument is always null here.
        mListener?.doFilter(
            this,
            requireView().findViewById<RadioGroup>(R.id.filterDialog_radioGroup).getSelectedMode(),
            typeCallId,
            null,
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_clipInfo).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sender).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sendBy).text.toString(),
            requestId,
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_company).text.toString()
        )
    }

    /**
     * Unlike loadEditText, this check ignores mOptions?.showSentBy.
     */
    override fun modeAllSelected() {
        super.modeAllSelected()
        // In "all" mode the sent-by field is shown to a super admin.
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sentBy).visibility = if (isSupperAdmin) View.VISIBLE else View.GONE
    }

    override fun modeMySelected() {
        super.modeMySelected()
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sentBy).visibility = View.GONE
        // Clearing the text stops a hidden sent-by value from being passed by doFilter in "my"
        // mode.
        requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sendBy).text = null
    }
}
