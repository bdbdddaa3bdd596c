/*
 * Shows attachments as rows inflated from attachment_item, handing each FileResponse to the row's
 * data binding so the layout's expressions decide what is displayed.
 */
package be.weltedex.solucall.ui.main.adapter

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.AttachmentItemBinding
import be.weltedex.solucall.service.model.entity.FileResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AttachmentAdapter :
    BaseQuickAdapter<FileResponse, BaseDataBindingHolder<AttachmentItemBinding>>(R.layout.attachment_item) {

    override fun convert(holder: BaseDataBindingHolder<AttachmentItemBinding>, item: FileResponse) {
        holder.dataBinding?.let {
            it.file = item
            // Binding now rather than on the next frame keeps a recycled row from briefly showing
            // its previous file.
            it.executePendingBindings()
        }
    }
}
