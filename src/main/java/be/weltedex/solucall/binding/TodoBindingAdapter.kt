package be.weltedex.solucall.binding

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.channel.ChannelResponse
import be.weltedex.solucall.service.model.notifications.NotificationDetailResponse
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.widget.customview.OutgoingView
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import kotlin.jvm.JvmStatic

object TodoBindingAdapter {

    @BindingAdapter("setReceivedDate")
    @JvmStatic
    fun setReceivedDate(view: TextView, date: String?) {
        // A null value leaves the previous text in place, and setReceivedTime below behaves the
        // same way.
        date?.let {
            view.text = date
        }
    }

    @BindingAdapter("setReceivedTime")
    @JvmStatic
    fun setReceivedTime(textView: TextView, hour: String?) {
        hour?.let {
            textView.text = hour
        }
    }

    @BindingAdapter(
        value = ["setSelectedAllTypeCall", "setSelectedMyTypeCall", "setSelectedTypeCallId", "setSelectedMode"],
        requireAll = true
    )
    @JvmStatic
    fun setSelectedTypeCall(
        spinner: Spinner,
        setSelectedAllTypeCall: List<TypeCallResponse>?,
        setSelectedMyTypeCall: List<TypeCallResponse>?,
        typeCallId: String?,
        mode: Int
    ) {
        // Mode picks which list is searched, and a mode other than MODE_MY or MODE_ALL changes
        // nothing. When the id is set but matches no item, or the list is null, the selection is
        // untouched. Only a null id resets to position 0. If several items match, the last one
        // wins.
        if (mode == AppConstant.Todo.MODE_MY) {
            typeCallId?.also { callId ->
                setSelectedMyTypeCall?.forEachIndexed { index, item ->
                    if (item.id.toString() == callId) {
                        spinner.setSelection(index)
                    }
                }
            } ?: kotlin.run {
                if (spinner.count > 0) {
                    spinner.setSelection(0)
                }
            }
        } else if (mode == AppConstant.Todo.MODE_ALL) {
            typeCallId?.also { callId ->
                setSelectedAllTypeCall?.forEachIndexed { index, item ->
                    if (item.id.toString() == callId) {
                        spinner.setSelection(index)
                    }
                }
            } ?: kotlin.run {
                if (spinner.count > 0) {
                    spinner.setSelection(0)
                }
            }
        }
    }

    @BindingAdapter(
        value = ["setChannels", "setSelectedChannelId"],
        requireAll = true
    )
    @JvmStatic
    fun setChannels(
        spinner: Spinner,
        channels: List<ChannelResponse>?,
        setSelectedChannelId: String?
    ) {
        // A null or non-numeric id becomes 0. For example, "12" gives 12 and "abc" gives 0.
        val channelId = setSelectedChannelId?.let { runCatching { it.toInt() }.getOrDefault(0) } ?: 0
        channels?.forEachIndexed { index, channelResponse ->
            if (channelResponse.id == channelId) {
                // The spinner position is one past the list index, so a match at index 2 selects
                // position 3.
                spinner.setSelection(index + 1)
            }
        } ?: kotlin.run {
            // Runs only when channels is null. A non-null list with no match leaves the selection
            // alone.
            if (spinner.count > 0) {
                spinner.setSelection(0)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("outGoingAction")
    fun outGoingAction(imageView: ImageView, action: Int) {
        // Unknown actions map to 0 and leave the image unchanged.
        when (action) {
            AppConstant.OutGoingAction.ACTION_MESSAGE -> R.drawable.ic_sms
            AppConstant.OutGoingAction.ACTION_EMAIL -> R.drawable.ic_mail
            AppConstant.OutGoingAction.ACTION_URGENT_CALL_NOT_ANSWERED -> R.drawable.ic_miss_call
            AppConstant.OutGoingAction.ACTION_URGENT_CALL_ANSWERED -> R.drawable.ic_phone
            AppConstant.OutGoingAction.ACTION_URGENT_CALL_VOICEMAIL -> R.drawable.ic_audio
            AppConstant.OutGoingAction.ACTION_TRANSFER -> R.drawable.ic_transfers
            else -> 0
        }.apply {
            if (this != 0){
                imageView.setImageResource(this)
            }
        }
    }

    /**
     * Shares the outGoingAction attribute with the ImageView adapter above, and data binding picks
     * this one by the OutgoingView target type. The HTML message is flattened to plain trimmed
     * text. A null message keeps the view's previous message.
     */
    @JvmStatic
    @BindingAdapter("outGoingAction")
    fun bindOutgoingEmail(view: OutgoingView, data: OutgoingActionsResponse?) {
        data?.apply {
            view.sendFrom = from
            view.subject = subject
            message?.let { htm ->
                val textMessage = HtmlCompat.fromHtml(htm, HtmlCompat.FROM_HTML_MODE_LEGACY)
                view.message = textMessage.toString().trim()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("fileSize")
    fun bindTextConvertFileSize(textView: TextView, fileSize: Long?) {
        // Divides by one megabyte, so 1,572,864 bytes gives 1.5. A null size shows nothing.
        val displayFileSize = fileSize?.let { bytes ->
            val size = ConvertUtils.byte2MemorySize(bytes, MemoryConstants.MB)

            textView.context.getString(R.string.format_file_size_to_mb, size)
        } ?: run {
            ""
        }

        textView.text = displayFileSize
    }

    @JvmStatic
    @BindingAdapter(value = ["haveNewTodoType", "haveNewTodoUnread"], requireAll = true)
    fun haveNewTodo(imageView: ImageView, todoType: Int, haveNewTodoUnread: List<NotificationDetailResponse>?) {
        // Starts hidden so the result depends only on the current list. Any entry of the same type
        // with unread above zero makes the view visible.
        imageView.visibility = View.GONE
        haveNewTodoUnread?.forEach {
            if (it.type == todoType && it.unread > 0 ) {
                imageView.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            imageView.visibility = View.GONE
        }
    }
}
