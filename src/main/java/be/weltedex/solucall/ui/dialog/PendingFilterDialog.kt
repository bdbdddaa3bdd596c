/*
 * Filter dialog for pending items that reuses the shared filter layout of AppFilterDialog. It
 * shows the type-call, company, request and clip-info rows, and it relabels the toolbar, the save
 * button and the two to-do mode radio buttons. When the user saves, doFilter reads the spinner
 * selections and text fields and passes them to mListener in a fixed argument order. The mode
 * switches show or hide the sender row. Leaving the all mode also clears the sender text, so a
 * hidden value is not sent.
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

class PendingFilterDialog : AppFilterDialog() {

    companion object {
        fun newInstance(): PendingFilterDialog {
            return PendingFilterDialog()
        }
    }

    override fun loadEditText() {
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_typeCall)
            .visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_company)
            .visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_request)
            .visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_clipInfo)
            .visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sender)
            .visibility = if (mOptions?.showSendTo == true && isSupperAdmin) View.VISIBLE else View.GONE
    }

    override fun loadRadioLabel() {
        requireView().findViewById<AppToolBar>(R.id.filterDialog_toolBar).setTitle(R.string.title_filter)
        requireView().findViewById<AppCompatTextView>(R.id.filterDialog_tv_filter).text =
            getString(R.string.common_save)
        requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_all).text =
            getString(R.string.dialog_pending_todo_all)
        requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_my).text =
            getString(R.string.dialog_pending_todo_my)
    }

    override fun doFilter() {
        val typeCall: TypeCallResponse? =
            requireView().findViewById<Spinner>(R.id.filterDialog_tv_typeCall).selectedItem as TypeCallResponse?
        // the entry with id NO_TYPE_CALL is sent as an empty type filter
        val typeCallId = if (typeCall?.id == TypeCallResponse.NO_TYPE_CALL) {
            ""
        } else {
            // With nothing selected the id stays null rather than empty, so the listener receives
            // different values for no selection and for the NO_TYPE_CALL entry.
            typeCall?.id?.toString()
        }
        val channel: ChannelResponse? =
            requireView().findViewById<Spinner>(R.id.filterDialog_tv_request).selectedItem as ChannelResponse?
        val channelId: String? = channel?.id?.toString()
        // The fourth argument is always null, and the sender text takes the sixth position, the
        // slot the archive dialog uses for its archive text; blank fields arrive as empty strings.
        mListener?.doFilter (
            this,
            requireView().findViewById<RadioGroup>(R.id.filterDialog_radioGroup).getSelectedMode(),
            typeCallId,
            null,
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_clipInfo).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sender).text.toString(),
            channelId,
            requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_company).text.toString()
        )
    }

    override fun modeAllSelected() {
        super.modeAllSelected()
        // In the all mode the sender row depends only on isSupperAdmin, unlike loadEditText, which
        // also checks showSendTo.
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sender).visibility =
            if (isSupperAdmin) View.VISIBLE else View.GONE
    }

    override fun modeMySelected() {
        super.modeMySelected()
        requireView().findViewById<LinearLayout>(R.id.filterDialog_root_sender).visibility =
            View.GONE
        // Clearing the field makes doFilter send an empty sender value while the row is hidden.
        requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sender)
            .setText(null)
    }
}
