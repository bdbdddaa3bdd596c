/*
 * Binds note rows whose text sits in an expandable view. One sparse array keyed by note id keeps
 * each note's collapsed or expanded state, so the state survives row recycling.
 */
package be.weltedex.solucall.ui.main.adapter

import android.util.SparseBooleanArray
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemTodoDetailNoteBinding
import be.weltedex.solucall.service.model.todoDetail.Note
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TodoDetailNoteAdapter : BaseQuickAdapter<Note, BaseDataBindingHolder<ItemTodoDetailNoteBinding>>(R.layout.item_todo_detail_note) {

    private val mCollapsedStatus = SparseBooleanArray()

    /**
     * Call this when the notes are replaced, or a new note that reuses an old id inherits that
     * note's state.
     */
    fun clearCollapsedCache() {
        mCollapsedStatus.clear()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTodoDetailNoteBinding>, item: Note) {
        val binding = holder.dataBinding
        binding?.apply {
            setNote(item)
            itemTodoDetailRootExpandable.setText(item.note, mCollapsedStatus, item.id)
            executePendingBindings()
        }
    }

}
