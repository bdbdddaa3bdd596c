/*
 * Binds notes on the all-notes screen in the same way as the detail note list: an expandable text
 * view whose collapsed state is kept per note id.
 */
package be.weltedex.solucall.ui.main.adapter

import android.util.SparseBooleanArray
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemViewAllNoteBinding
import be.weltedex.solucall.service.model.todoDetail.Note
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ViewAllNoteAdapter : BaseQuickAdapter<Note, BaseDataBindingHolder<ItemViewAllNoteBinding>>(R.layout.item_view_all_note) {

    /**
     * Lives as long as the adapter and has no clear method, so states for ids no longer shown stay
     * in it.
     */
    private val mCollapsedStatus = SparseBooleanArray()

    override fun convert(holder: BaseDataBindingHolder<ItemViewAllNoteBinding>, item: Note) {
        val binding = holder.dataBinding
        binding?.apply {
            setNote(item)
            itemTodoDetailRootExpandable.setText(item.note, mCollapsedStatus, item.id)
            executePendingBindings()
        }
    }
}
