/*
 * Binds conversations into swipeable rows and finds rows by conversation id. The id stored by
 * setUserId goes into every row's binding next to the conversation, and taps on the delete button
 * and on the foreground view are reported as child clicks. Lookups scan data in order, and removal
 * drops the first conversation with a matching id.
 */
package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemConversationListBinding
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zerobranch.layout.SwipeLayout

class ConversationListAdapter : BaseQuickAdapter<ConversationResponse,
        BaseDataBindingHolder<ItemConversationListBinding>>(R.layout.item_conversation_list) {

    /**
     * Stays NO_ID until setUserId is called, so rows bound before then receive -1.
     */
    private var mUserId = NO_ID

    init{
        addChildClickViewIds(R.id.conversation_img_delete, R.id.conversation_root_foregroundView)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemConversationListBinding>,
        item: ConversationResponse
    ) {
        holder.dataBinding?.let {
            it.conversation = item
            it.userId = mUserId
            it.executePendingBindings()
        }
    }

    /**
     * Rows already on screen are not rebound here, so they show the new id only when they are
     * bound again.
     */
    fun setUserId(userId: Int) {
        mUserId = userId
    }

    /**
     * Returns the index of the first conversation with this id, or NO_ID (-1) when none matches.
     */
    fun getConversationItemPosition(conversationId: Int): Int {
        with(data) {
            forEachIndexed { index, item ->
                if (item.id == conversationId)
                    return index
            }
        }
        return NO_ID
    }

    /**
     * close the swipe animation from the layout at the given position, if it is shown
     */
    fun dismissSwipe(position: Int) {
        // getViewByPosition returns null when no row is laid out at that position, and then
        // nothing happens.
        getViewByPosition(position, R.id.conversation_root)?.run {
            (this as SwipeLayout).close(true)
        }
    }

    companion object {
        const val NO_ID = -1
    }

    fun findAndRemoveConversationById(conversationId: Int?) {
        with(data) {
            forEachIndexed { index, item ->
                if (conversationId != null && item.id == conversationId) {
                    this@ConversationListAdapter.removeAt(index)
                    // Leaving the loop right after removeAt stops it from reading data after the
                    // list has shrunk; a null id removes nothing.
                    return@with
                }
            }
        }
    }
}
