/*
 * Shows a bottom sheet where the user rates with a thumb up or thumb down and, after a thumb down,
 * may type a note. Every click is routed through onClick, which updates the rating in
 * isThumbUpSelected, toggles both thumb icons and the note field, and reports the new rating to
 * the thumb listener. OK hands the rating and note to the finished listener. The chained setters
 * store the callbacks and should be called before the sheet is shown.
 */
package be.weltedex.solucall.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.DialogConfirmationBottomBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmationBottomSheet: BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogConfirmationBottomBinding
    /**
     * Null means no rating, true a thumb up and false a thumb down; both listeners receive this
     * value unchanged.
     */
    private var isThumbUpSelected: Boolean? = null
    private var finishedListener: ((Dialog, Boolean?, String) -> Unit)? = null
    private var isShowConfirmation: Boolean = false
    private var thumbUpListener: ((Dialog, Boolean?, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the AppBottomSheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_confirmation_bottom,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's click bindings call this fragment's onClick, so no view reacts until this
        // assignment runs.
        binding.onClick = this
    }


    override fun onClick(v: View?) {
        when(v?.id){
            // Cancel only dismisses the sheet; no listener is called.
            R.id.todoFinishCancel -> requireDialog().dismiss()
            R.id.todoFinishOK ->{
                // OK does not dismiss the sheet, so the finished listener must close the dialog it
                // receives if that is wanted.
                finishedListener?.let {
                    it(requireDialog(), isThumbUpSelected, binding.confirmNote.editableText.toString())
                }
            }

            R.id.icThumbUp ->{
                binding.icThumbUp.isSelected = !binding.icThumbUp.isSelected
                if (binding.icThumbUp.isSelected){
                    isThumbUpSelected = true
                    binding.icThumbUp.setImageResource(R.drawable.ic_thumb_up_selected)
                } else {
                    isThumbUpSelected = null
                    binding.icThumbUp.setImageResource(R.drawable.ic_thumb_up)
                }
                // A thumb up always clears and hides the note, so no text left from an earlier
                // thumb down is reported.
                binding.confirmNote.setText(null)
                binding.confirmNote.visibility = View.GONE

                // The thumbs exclude each other: choosing one deselects the other and resets its
                // icon.
                binding.icThumbDown.isSelected = false
                binding.icThumbDown.setImageResource(R.drawable.ic_thumbdown)

                thumbUpListener?.let {
                    it(requireDialog(), isThumbUpSelected, binding.confirmNote.editableText.toString())
                }
            }

            R.id.icThumbDown ->{
                // For example, the first tap selects thumb down, sets false and shows the note; a
                // second tap sets null and clears and hides the note.
                binding.icThumbDown.isSelected = !binding.icThumbDown.isSelected
                binding.icThumbUp.isSelected = false
                if (binding.icThumbDown.isSelected){
                    isThumbUpSelected = false
                    binding.icThumbDown.setImageResource(R.drawable.ic_thumbdown_selected)
                    binding.confirmNote.visibility = View.VISIBLE
                    expandSheet()
                } else {
                    isThumbUpSelected = null
                    binding.confirmNote.setText(null)
                    binding.confirmNote.visibility = View.GONE
                    binding.icThumbDown.setImageResource(R.drawable.ic_thumbdown)
                }

                binding.icThumbUp.setImageResource(R.drawable.ic_thumb_up)


                thumbUpListener?.let {
                    it(requireDialog(), isThumbUpSelected, binding.confirmNote.editableText.toString())
                }
            }
        }
    }

    /**
     * Returns the same instance so that setters can be chained.
     */
    fun setFinishedListener(callback: (Dialog, Boolean?, String) -> Unit):ConfirmationBottomSheet{
        finishedListener = callback
        return this
    }

    // Fully expands the bottom sheet so the note field is visible
    private fun expandSheet() {
        val dialog: BottomSheetDialog = requireDialog() as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            // Posting delays the expansion until after the current layout pass, which includes the
            // note's new visibility.
            binding.bottomSheetContainer.post {
                val bottomSheetBehaviour = BottomSheetBehavior.from(it)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    fun setThumbUpListener(callback: ((Dialog, Boolean?, String) -> Unit)):ConfirmationBottomSheet{
        thumbUpListener = callback
        return this
    }

    fun setShowConfirmation(isShow: Boolean):ConfirmationBottomSheet{
         isShowConfirmation = isShow
        return this
    }

}
