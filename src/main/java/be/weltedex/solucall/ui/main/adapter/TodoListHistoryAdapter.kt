/*
 * Binds each history entry to its row through data binding. executePendingBindings applies the
 * values at once, so the row is filled before it is drawn.
 */
package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemTodoDetailHistoryBinding
import be.weltedex.solucall.service.model.history.History
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TodoListHistoryAdapter : BaseQuickAdapter<History, BaseDataBindingHolder<ItemTodoDetailHistoryBinding>>(R.layout.item_todo_detail_history) {

    override fun convert(holder: BaseDataBindingHolder<ItemTodoDetailHistoryBinding>, item: History) {
        val binding = holder.dataBinding
        binding?.apply {
            setHistory(item)
            executePendingBindings()
        }
    }
}
