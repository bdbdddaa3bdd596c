/*
 * Displays profile statuses, one per row from item_profile_status: each ProfileStatusResponse goes
 * to the row's binding, and the pending bindings run at once so the layout's expressions show the
 * status before the row is drawn.
 */
package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemProfileStatusBinding
import be.weltedex.solucall.service.model.ProfileStatusResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ProfileStatusAdapter :
    BaseQuickAdapter<ProfileStatusResponse, BaseDataBindingHolder<ItemProfileStatusBinding>>(
        R.layout.item_profile_status
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemProfileStatusBinding>,
        item: ProfileStatusResponse
    ) {
        holder.dataBinding?.let {
            it.status = item
            it.executePendingBindings()
        }
    }
}
