/*
 * Turns a MaterialDialog into a confirmation for removing conversations, using a custom layout
 * whose two buttons call back to the caller, and returns the same dialog so calls can be chained.
 */
package be.weltedex.solucall.ui.dialog

import androidx.appcompat.widget.AppCompatTextView

import be.weltedex.solucall.R

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

fun MaterialDialog.confirmRemoveConversation(
    onRemove: (dialog: MaterialDialog) -> Unit,
    onCancel: (dialog: MaterialDialog) -> Unit
): MaterialDialog {
    cornerRadius(this.context.resources.getDimension(R.dimen.padding_small_medium))
    customView(R.layout.dialog_confirm_remove_conversations)
    getCustomView()
    run {
        findViewById<AppCompatTextView>(R.id.confirmRemoveConversation_btn_remove)
            .setOnClickListener {
                // Remove does not dismiss the dialog, so onRemove must close it if needed, while
                // cancel dismisses after its callback.
                onRemove(this@confirmRemoveConversation)
            }
        findViewById<AppCompatTextView>(R.id.confirmRemoveConversation_btn_cancel)
            .setOnClickListener {
                onCancel(this@confirmRemoveConversation)
                dismiss()
            }
    }
    return this
}
