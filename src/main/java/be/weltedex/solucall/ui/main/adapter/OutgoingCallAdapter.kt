/*
 * Shows each outgoing action in a row from item_todo_outgoing_actions, giving the response to the
 * row's binding and running the pending bindings at once so a recycled row shows the new item
 * before it is drawn.
 */
package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemTodoOutgoingActionsBinding
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OutgoingCallAdapter :
    BaseQuickAdapter<OutgoingActionsResponse, BaseDataBindingHolder<ItemTodoOutgoingActionsBinding>>(R.layout.item_todo_outgoing_actions) {

    override fun convert(holder: BaseDataBindingHolder<ItemTodoOutgoingActionsBinding>, item: OutgoingActionsResponse) {
        holder.dataBinding?.let {
            it.outgoing = item
            it.executePendingBindings()
        }
    }
}
