/*
 * Fills each row of the find-employee list with a conversation's name and avatar, looking both
 * views up by id on a plain view holder instead of through data binding.
 */
package be.weltedex.solucall.ui.main.adapter

import android.widget.ImageView
import android.widget.TextView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConversationFindEmployeesAdapter :
    BaseQuickAdapter<ConversationResponse, BaseViewHolder>(R.layout.fragment_conversation_find_employee_item) {

    override fun convert(holder: BaseViewHolder, item: ConversationResponse) {

        holder.getView<TextView>(R.id.findConversation_tv_name).text = item.name
        // Both views are set on every bind, so a recycled row's name is always replaced.
        holder.getView<ImageView>(R.id.findConversation_img_avatar).loadImage(item.avatar)
    }
}
