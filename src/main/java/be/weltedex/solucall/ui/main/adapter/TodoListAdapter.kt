package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemTodoListBinding
import be.weltedex.solucall.service.model.TodoFilterOptions
import be.weltedex.solucall.service.model.todo.Todo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TodoListAdapter : BaseQuickAdapter<Todo, BaseDataBindingHolder<ItemTodoListBinding>>(R.layout.item_todo_list),
    LoadMoreModule {

    private var mForceHideSendTo = false
    /**
     * Null until setOptions is called, so rows bound before that call get null options.
     */
    private var mOptions: TodoFilterOptions? = null

    override fun convert(holder: BaseDataBindingHolder<ItemTodoListBinding>, item: Todo) {
        val binding = holder.dataBinding
        binding?.apply {
            setTodo(item)
            setOptions(mOptions)
            setForceHideSendTo(mForceHideSendTo)
            executePendingBindings()
        }
    }

    /**
     * Only stores the options, and rows already bound keep the old ones until they are rebound.
     * forceHideSendTo instead refreshes the whole list.
     */
    fun setOptions(options: TodoFilterOptions) {
        mOptions = options
    }

    fun forceHideSendTo(hide: Boolean) {
        mForceHideSendTo = hide
        notifyDataSetChanged()
    }

}
