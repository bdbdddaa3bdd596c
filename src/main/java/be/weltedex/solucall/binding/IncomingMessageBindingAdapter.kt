/*
 * Data-binding adapters that decide, from an incoming message's type, which of an image view, a
 * file-name text view and a text view appear and what they show. Each adapter hides its view when
 * the message is null. One layout can bind the same message to all three views, and only the views
 * that match the type stay visible.
 */
package be.weltedex.solucall.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage
import be.weltedex.solucall.service.model.incomingMessage.MessageType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object IncomingMessageBindingAdapter {

    /**
     * Both attributes must be set in the layout for this adapter to apply. Only IMAGE messages
     * show the view. Glide shows the placeholder while loading and the broken-image drawable on
     * failure, and it caches both source and resized images on disk.
     */
    @JvmStatic
    @BindingAdapter(value = ["companyId", "loadIncomingMessageImage"], requireAll = true)
    fun loadIncomingMessageImage(imageView: ImageView, companyId: Int, data: IncomingMessage?) {
        data?.let { incomingMessage ->
            if (incomingMessage.type == MessageType.IMAGE) {
                imageView.visibility = View.VISIBLE
                Glide
                    .with(imageView)
                    .load(incomingMessage.getMessageImage(companyId) ?: "")
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.ic_image_picker_broken_image)
                            .fallback(R.drawable.ic_image_picker_broken_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView)
            } else {
                imageView.visibility = View.GONE
            }
        } ?: kotlin.run {
            imageView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("loadIncomingMessageFile")
    fun loadIncomingMessageFile(textView: TextView, data: IncomingMessage?) {
        data?.let { incomingMessage ->
            if (incomingMessage.type == MessageType.FILE) {
                textView.visibility = View.VISIBLE
                // A FILE message without a file sets the text to null while the view stays
                // visible.
                textView.text = incomingMessage.getMessageFile()?.filePath
            } else {
                textView.visibility = View.GONE
            }
        } ?: kotlin.run {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("loadIncomingMessageText")
    fun loadIncomingMessageText(textView: TextView, data: IncomingMessage?) {

        data?.let { incomingMessage ->

            val text = when (incomingMessage.type) {
                // IMAGE messages also show their text, so an image with a caption fills both this
                // view and the image view. Null or empty text hides the view.
                MessageType.TEXT -> incomingMessage.messageText
                MessageType.IMAGE -> incomingMessage.messageText
                else -> null
            }

            if (text.isNullOrEmpty()) {
                textView.visibility = View.GONE

            } else {
                textView.text = text
                textView.visibility = View.VISIBLE
            }

        } ?: kotlin.run {
            textView.visibility = View.GONE
        }
    }
}
