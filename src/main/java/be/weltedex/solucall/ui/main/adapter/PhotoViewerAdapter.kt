/*
 * Shows each file's image in a zoomable PhotoView row, loading it either as a local Uri or as a
 * plain string path through the app's loadImage extension.
 */
package be.weltedex.solucall.ui.main.adapter

import android.net.Uri
import android.widget.ImageView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView

class PhotoViewerAdapter :
    BaseQuickAdapter<FileResponse, BaseViewHolder>(R.layout.activity_photo_viewer_item) {

    override fun convert(holder: BaseViewHolder, item: FileResponse) {
        holder.getView<PhotoView>(R.id.photoViewer_imageView).let { imageView ->
            item.filePath?.let {
                // A path with the file: prefix, e.g. file:/x.jpg, is parsed into a Uri; any other
                // value is passed as a string. A null filePath loads nothing.
                if (it.startsWith("file:")) {
                    imageView.loadImage(Uri.parse(it))
                } else {
                    imageView.loadImage(it)
                }

            }
        }
    }
}
