/*
 * Binding adapters for the conversation list: an unread indicator, a "user (company)" title and a
 * one-line preview of the last message. The preview has two overloads. One takes the text and
 * files separately and summarises several attachments. The other takes a LastMessage and labels
 * its last file. Both prefer non-empty text. Otherwise they pick a label by mime type, checking
 * video first, then image, then falling back to a generic file label.
 */
package be.weltedex.solucall.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.conversation.LastMessage
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.utils.extensions.isImage
import be.weltedex.solucall.utils.extensions.isVideo

object ConversationBindingAdapter {

    @BindingAdapter(value = ["isReadThisConversationUserId", "isReadThisConversationReadby", "isReadThisConversationAppRead"], requireAll = true)
    @JvmStatic
    fun isReadThisConversation(
        imageView: ImageView,
        userId: Int,
        readBy: List<Int>?,
        appRead: Boolean
    ) {
        // When no one has read the conversation, the indicator is hidden.
        if (readBy.isNullOrEmpty()) {
            imageView.visibility = View.INVISIBLE
        } else {
            // For example, with readBy [3, 7], a userId of 7 hides the indicator. A userId of 5
            // with appRead false shows it.
            val readByUser = readBy.any { userId == it }

            imageView.visibility = if (readByUser || appRead) View.INVISIBLE else View.VISIBLE
        }
    }


    @BindingAdapter(value = ["showConversationUserName", "showConversationCompanyName"], requireAll = true)
    @JvmStatic
    fun showConversationName(textView: TextView, userName: String, companyName: String?) {
        // A null company name falls back to the app name, so the title always has the "name
        // (company)" shape.
        val companyNameAfterFormat = companyName ?: textView.context.getString(R.string.app_name)
        textView.text = "$userName ($companyNameAfterFormat)"
    }

    @BindingAdapter(value = ["showConversationContentText", "showConversationContentFiles"], requireAll = true)
    @JvmStatic
    fun showConversationContent(
        textView: TextView,
        lastMessageText: String?,
        lastMessageAttachment: List<FileResponse>?
    ) {
        // Non-empty text always wins, even when attachments are present.
        if (!lastMessageText.isNullOrEmpty()) {
            textView.text = lastMessageText
            return
        }

        if (lastMessageAttachment.isNullOrEmpty()) {
            textView.text = null
            return
        }

        when {
            // With two or more attachments, one generic string is shown and no file names appear.
            lastMessageAttachment.size > 1 -> {
                textView.setText(R.string.conversation_sent_a_attachment)
                return
            }

            else -> {
                textView.text = lastMessageAttachment.firstOrNull()?.let {
                    when {
                        // Video is tested before image, so a mime type that matches both checks
                        // gets the video label.
                        it.fileMime.isVideo() -> textView.context.getString(
                            R.string.conversation_format_attachment_video,
                            it.fileOriginalName
                        )

                        it.fileMime.isImage() -> textView.context.getString(
                            R.string.conversation_format_attachment_image,
                            it.fileOriginalName
                        )

                        else -> textView.context.getString(
                            R.string.conversation_format_attachment_file,
                            it.fileOriginalName
                        )
                    }
                }

                return
            }
        }
    }

    @BindingAdapter("showConversationContent")
    @JvmStatic
    fun showConversationContent(
        textView: TextView,
        lastMessage: LastMessage?
    ) {
        // A null LastMessage clears the text so a recycled row shows no stale preview.
        lastMessage ?: run {
            textView.text = null
            return
        }

        // Null or empty text falls through to the file-based label below.
        lastMessage.text?.let {
            if (!it.isNullOrEmpty()) {
                textView.text = it
                return
            }
        }

        // Unlike the list overload, this one labels the last file and has no multi-attachment
        // summary. Empty text with no files clears the text.
        textView.text = null
        lastMessage.files?.let {
            if (!it.isNullOrEmpty()) {
                // For example, with files [a.jpg, b.mp4] this shows the video label for b.mp4,
                // whereas the list overload would show the multi-attachment string.
                it.lastOrNull()?.let {
                    textView.text = when {
                        it.fileMime.isVideo() -> textView.context.getString(
                            R.string.conversation_format_attachment_video,
                            it.fileOriginalName
                        )

                        it.fileMime.isImage() -> textView.context.getString(
                            R.string.conversation_format_attachment_image,
                            it.fileOriginalName
                        )

                        else -> textView.context.getString(
                            R.string.conversation_format_attachment_file,
                            it.fileOriginalName
                        )
                    }
                }
            }
        }
    }
}
