/*
 * Binds incoming chat messages, together with one company id shared by all rows, into data-bound
 * rows and passes taps on file and image messages to optional callbacks. setCompanyId stores the
 * id and redraws every row. The tap handlers read the id from the row's binding when the tap
 * happens.
 */
package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemTodoIncomingChatBinding
import be.weltedex.solucall.service.model.entity.IncomingMessageFile
import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage
import be.weltedex.solucall.service.model.incomingMessage.MessageType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class InComingChatAdapter(
    private val openFileCallBack: ((IncomingMessageFile?) -> Unit)? = null,
    private val openImageCallBack: ((String) -> Unit)? = null
) :
    BaseQuickAdapter<IncomingMessage, BaseDataBindingHolder<ItemTodoIncomingChatBinding>>(
        R.layout.item_todo_incoming_chat
    ) {

    private var companyId: Int? = 0

    init {
        // Taps on this view are also reported as child clicks, in addition to the listener set in
        // convert.
        addChildClickViewIds(R.id.chatMessageFile)
    }
    override fun convert(
        holder: BaseDataBindingHolder<ItemTodoIncomingChatBinding>,
        item: IncomingMessage
    ) {
        holder.dataBinding?.let {
            it.message = item
            it.companyId = companyId
            if (item.type == MessageType.FILE) {
                // The file is resolved at tap time from the binding's companyId; with no callback
                // the tap does nothing.
                it.chatMessageFile.setOnClickListener { _ ->
                    openFileCallBack?.invoke(item.getMessageFile(it.companyId))
                }
            }
            if ((item.type == MessageType.IMAGE)) {
                // Nothing is opened when getMessageImage returns null.
                it.chatMessageImage.setOnClickListener { _ ->
                    item.getMessageImage(it.companyId)?.let { url -> openImageCallBack?.invoke(url) }
                }
            }
            it.executePendingBindings()
        }
    }

    /**
     * Called without an argument it sets 0, the same value the field starts with.
     */
    fun setCompanyId(id: Int? = 0) {
        companyId = id
        notifyDataSetChanged()
    }

}
