/*
 * Data-binding adapters for chat message rows. They show or hide views for the user's own
 * messages, fill a file's name and size from a local File, dim the send button while a request is
 * loading, and render a message's first attachment as an image, a file card or a video preview. An
 * attachment path starting with "file:" is parsed into a Uri and loaded as a local resource. Any
 * other path is handed to the loader as a plain string. Each adapter is a static method, so
 * layouts call it through the attribute name in its annotation.
 */
package be.weltedex.solucall.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.utils.extensions.loadImage
import be.weltedex.solucall.utils.glide.GlideApp
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object ChatMessageBindingAdapters {

    @BindingAdapter("checkMyMessage")
    @JvmStatic
    fun showHide(view: View, myMessage: Boolean) {
        // GONE removes the view from layout, so a row for a message that is not the user's own
        // takes no space for it.
        view.visibility = if (myMessage) View.VISIBLE else View.GONE
    }

    @BindingAdapter("getFileName")
    @JvmStatic
    fun getFileName(view: TextView, file: File?) {
        // A null file sets the text to null, which clears whatever a recycled row showed before.
        view.text = file?.run { FileUtils.getFileName(this) }
    }

    @BindingAdapter("getFileSize")
    @JvmStatic
    fun getFileSize(view: TextView, file: File?) {
        view.text = file?.run { FileUtils.getSize(this) }
    }

    @BindingAdapter("showImageMessage")
    @JvmStatic
    fun showImageMessage(imageView: ImageView, images: List<FileResponse>?) {
        // Only the first attachment is used. A null list, an empty list or a null path leaves
        // imagePath null, and then no load is started.
        val imagePath = images?.firstOrNull().run {
            this?.filePath
        }

        imagePath?.run {
            // For example, "file:/x.jpg" is parsed and loaded as a Uri, while any other string
            // goes to the String overload of loadImage.
            if (startsWith("file:")) {
                imageView.loadImage(Uri.parse(this))
            } else {
                imageView.loadImage(this)
            }
        }
    }

    @BindingAdapter("fadeSendButton")
    @JvmStatic
    fun fadeSendButton(view: View, requestStatus: RequestStatus?) {
        // A null status returns at once and leaves the current alpha untouched.
        requestStatus ?: return
        // Only LOADING dims the button to half opacity. Every other status restores full opacity.
        view.alpha = if (requestStatus == RequestStatus.LOADING) 0.5f else 1f
    }

    @BindingAdapter("showFileMessage")
    @JvmStatic
    fun showFileMessage(view: View, files: List<FileResponse>?) {
        files
            ?.firstOrNull()
            ?.run {
                // All three views are looked up by id inside the given row view, so the bound
                // layout must contain these ids.
                val tvSize = view.findViewById<TextView>(R.id.itemChat_tv_fileSize)
                // The size is converted from bytes to MB before formatting. Without a size, nothing
                // is shown.
                val sizeText = fileSize?.let {
                    // For example, a fileSize of 2,097,152 bytes converted with MemoryConstants.MB
                    // gives 2.0, which is then inserted into the format string.
                    view.context.getString(
                        R.string.format_file_size_to_mb,
                        ConvertUtils.byte2MemorySize(it, MemoryConstants.MB)
                    )
                } ?: ""

                tvSize.text = sizeText

                // The more button is hidden only for local "file:" paths. A null path makes the
                // comparison null == true, which is false, so the button is shown.
                view.findViewById<View>(R.id.itemChat_img_fileMore).visibility =
                    if (filePath?.startsWith("file:") == true) View.GONE else View.VISIBLE

                view.findViewById<TextView>(R.id.itemChat_tv_fileName).text = fileOriginalName
            }
    }

    @BindingAdapter("showVideoMessage")
    @JvmStatic
    fun showVideoMessage(view: View, files: List<FileResponse>?) {
        files
            ?.firstOrNull()
            ?.run {
                // With a null filePath no request is made, and the preview keeps its current
                // content.
                filePath?.let { path ->
                    val options = RequestOptions()
                        .placeholder(R.drawable.img_video_placeholder)
                        .error(R.drawable.img_placeholder)

                    val previewVideoView = view.findViewById<ImageView>(R.id.itemChat_img_player)
                    // Only onResourceReady writes to the view. onResourceCleared leaves the last
                    // bitmap in place. The target belongs to the view, so a new load into a
                    // recycled row cancels the one still running for its earlier message.
                    val imageViewTarget = object : CustomViewTarget<ImageView, Bitmap>(previewVideoView) {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            previewVideoView.setImageBitmap(resource)
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {}
                    }

                    // A local Uri is loaded with the default disk caching. A remote path uses
                    // DiskCacheStrategy.ALL, which keeps both the downloaded data and the decoded
                    // result on disk for later rows.
                    if (path.startsWith("file:")) {
                        GlideApp.with(view.context)
                            .asBitmap()
                            .load(Uri.parse(path))
                            .apply(options)
                            .into(imageViewTarget)
                    } else {
                        GlideApp.with(view.context)
                            .asBitmap()
                            .load(path)
                            .apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageViewTarget)
                    }
                }
            }
    }

}
