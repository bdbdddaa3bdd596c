/*
 * Shows a note-entry dialog whose data-bound layout uses this fragment as its click handler.
 * onClick sends cancel to dismiss and submit through validate, which rejects blank text with a
 * toast before the registered listener receives the Dialog and the text. The dialog itself stays
 * open after submit.
 */
package be.weltedex.solucall.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.DialogNewNoteBinding

class AddNewNoteDialog : DialogFragment(), View.OnClickListener {

    interface AddNewNoteDialogListener {

        fun onSubmit(dialog: Dialog?, content: String)
    }

    private var mBinding: DialogNewNoteBinding? = null

    private var mAddNewNoteDialogListener: AddNewNoteDialogListener? = null

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    fun setAddNewNoteDialogListener(listener: AddNewNoteDialogListener) : AddNewNoteDialog {
        mAddNewNoteDialogListener = listener
        return this
    }

    override fun getTheme(): Int {
        return R.style.AddNoteDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_new_note, container, false)
        mBinding?.lifecycleOwner = this
        // Gives the layout this fragment as its onClick variable, which is how taps on submit and
        // cancel reach onClick.
        mBinding?.onClick = this
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.addNewNote_tv_submit -> doSubmit()
            R.id.addNewNote_tv_cancel -> dialog?.dismiss()
        }
    }

    private fun doSubmit() {
        if(!validate()) {
            return
        }
        // The text is passed as typed, without trimming; requireView means this runs only while
        // the fragment's view exists.
        mAddNewNoteDialogListener?.onSubmit(dialog, requireView().findViewById<AppCompatEditText>(R.id.addNewNote_edt_content).text.toString())
    }

    private fun validate(): Boolean {
        val content = requireView().findViewById<AppCompatEditText>(R.id.addNewNote_edt_content).text

        // Null, empty or whitespace-only text all count as blank here.
        if (content.isNullOrBlank()) {
            Toast.makeText(
                context,
                R.string.add_new_note_empty_note,
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        return true
    }
}
