/*
 * Renders a chat conversation as a list with ten row types: text, file, single photo, multi-photo
 * and video, each in an own-message and a partner-message layout. The init block pairs each type
 * with a layout, onItemViewHolderCreated attaches the matching data binding, and convert casts
 * that binding back, fills it, then calls groupMessageByTime to decide date headers, send times
 * and partner avatars. Multi-photo rows hand their file list to the holder, which builds a nested
 * grid. The conversation, the AutoLinkUtils instance and the click listener are shared by all
 * rows; AutoLinkUtils must be set before any text row is bound.
 */
package be.weltedex.solucall.ui.chat

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemChatFileBinding
import be.weltedex.solucall.databinding.ItemChatFilePartnerBinding
import be.weltedex.solucall.databinding.ItemChatMessageBinding
import be.weltedex.solucall.databinding.ItemChatMessagePartnerBinding
import be.weltedex.solucall.databinding.ItemChatMultiPhotoBinding
import be.weltedex.solucall.databinding.ItemChatMultiPhotoPartnerBinding
import be.weltedex.solucall.databinding.ItemChatPhotoBinding
import be.weltedex.solucall.databinding.ItemChatPhotoPartnerBinding
import be.weltedex.solucall.databinding.ItemChatVideoBinding
import be.weltedex.solucall.databinding.ItemChatVideoPartnerBinding
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.message.Message
import be.weltedex.solucall.utils.AppConstant.ChatType
import be.weltedex.solucall.utils.AutoLinkUtils
import be.weltedex.solucall.utils.extensions.dp2px
import be.weltedex.solucall.utils.extensions.isSameDate
import be.weltedex.solucall.utils.extensions.now
import be.weltedex.solucall.utils.extensions.today
import be.weltedex.solucall.widget.recyclerview.itemDecoration.GridSpacingItemDecoration

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.Calendar

/**
 * Each Message's item type must equal one of the ChatType constants registered in init, or no
 * layout or binding exists for it.
 */
class ChatAdapter(private var conversation: ConversationResponse? = null) : BaseMultiItemQuickAdapter<Message, ChatAdapter.ChatViewHolder>(),
    LoadMoreModule {

    companion object {
        /**
         * Gap in milliseconds below which consecutive messages from one sender are visually
         * merged.
         */
        private const val TIME_SPACE = 60000
        /**
         * Converted from dp to pixels once, when the companion object is first used, then reused
         * by every multi-photo grid.
         */
        private val SPACE_BETWEEN_IMAGE = 2.dp2px()
    }

    /**
     * Set only through setAutoLinkUtils; binding a text row before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAutoLinkUtils: AutoLinkUtils

    /**
     * Captured by each multi-photo row's click lambda at bind time, so rows bound while it was
     * null stay silent until rebound.
     */
    private var mListener: OnChatAdapterItemLoaded? = null

    /**
     * Does not notify the adapter, so partner rows already on screen keep the previous
     * conversation until they are bound again.
     */
    fun setConversation(conversation: ConversationResponse?) {
        this.conversation = conversation
    }

    /**
     * The layout chosen here for a type must match the binding class cast for that type in
     * onItemViewHolderCreated and convert, or the cast in convert fails.
     */
    init {
        addItemType(ChatType.TEXT_YOU, R.layout.item_chat_message)
        addItemType(ChatType.FILE_YOU, R.layout.item_chat_file)
        addItemType(ChatType.PHOTO_YOU, R.layout.item_chat_photo)
        addItemType(ChatType.PHOTO_MULTI_YOU, R.layout.item_chat_multi_photo)
        addItemType(ChatType.VIDEO_YOU, R.layout.item_chat_video)

        addItemType(ChatType.TEXT_PARTNER, R.layout.item_chat_message_partner)
        addItemType(ChatType.FILE_PARTNER, R.layout.item_chat_file_partner)
        addItemType(ChatType.PHOTO_PARTNER, R.layout.item_chat_photo_partner)
        addItemType(ChatType.PHOTO_MULTI_PARTNER, R.layout.item_chat_multi_photo_partner)
        addItemType(ChatType.VIDEO_PARTNER, R.layout.item_chat_video_partner)

        // Taps on these two view ids inside any row are reported through the base adapter's
        // child-click callback.
        addChildClickViewIds(R.id.itemChat_img_fileMore, R.id.itemChat_rootContent)
    }

    /**
     * Runs once per created holder, binding its root view to the generated class for the layout
     * registered for that viewType; types not listed get no branch here.
     */
    override fun onItemViewHolderCreated(viewHolder: ChatViewHolder, viewType: Int) {
        when (viewType) {
            ChatType.TEXT_YOU -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatMessageBinding>(itemView)
                }
            }

            ChatType.TEXT_PARTNER -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatMessagePartnerBinding>(itemView)
                }
            }

            ChatType.FILE_YOU -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatFileBinding>(itemView)
                }
            }

            ChatType.FILE_PARTNER -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatFilePartnerBinding>(itemView)
                }
            }

            ChatType.PHOTO_YOU -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatPhotoBinding>(itemView)
                }
            }

            ChatType.PHOTO_PARTNER -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatPhotoPartnerBinding>(itemView)
                }
            }

            ChatType.PHOTO_MULTI_YOU -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatMultiPhotoBinding>(itemView)
                }
            }

            ChatType.PHOTO_MULTI_PARTNER -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatMultiPhotoPartnerBinding>(itemView)
                }
            }

            ChatType.VIDEO_YOU -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatVideoBinding>(itemView)
                }
            }

            ChatType.VIDEO_PARTNER -> {
                viewHolder.apply {
                    DataBindingUtil.bind<ItemChatVideoPartnerBinding>(itemView)
                }
            }

        }
    }

    /**
     * All branches follow one order: set the bound variables, adjust header, time and avatar
     * visibility, then executePendingBindings so the views reflect this item immediately rather
     * than on the next frame, which matters when a recycled row is reused.
     */
    override fun convert(holder: ChatViewHolder, item: Message) {
        val type = holder.itemViewType
        // A null message or null text becomes an empty string, so the auto-link call always
        // receives a builder.
        val message = item.message?.text ?: ""

        when (type) {
            ChatType.TEXT_YOU -> {
                (holder.dataBinding as ItemChatMessageBinding).apply {
                    this.message = item
                    // Own text is linkified in black; partner text below uses white.
                    mAutoLinkUtils.setUpAutoLink(
                        itemChatTvMyTextMessage,
                        SpannableStringBuilder(message), Color.BLACK
                    )

                    // layoutPosition is passed because groupMessageByTime compares this item with
                    // the one at position - 1.
                    groupMessageByTime(holder.layoutPosition, itemChatImgSendTime, itemChatHeader)

                    executePendingBindings()
                }
            }
            ChatType.TEXT_PARTNER -> {
                (holder.dataBinding as ItemChatMessagePartnerBinding).apply {
                    this.message = item
                    mAutoLinkUtils.setUpAutoLink(
                        itemChatTvPartnerTextMessage,
                        SpannableStringBuilder(message), Color.WHITE
                    )
                    // Only partner layouts receive the conversation; it may be null when none was
                    // given.
                    this.conversationItem = conversation

                    // Partner rows pass their avatar so it is hidden or shown together with the
                    // send time.
                    groupMessageByTime(holder.layoutPosition, itemChatImgPartnerSendTime, itemChatHeader, itemChatImgPartnerAvatar)

                    executePendingBindings()
                }
            }

            ChatType.FILE_YOU -> {
                (holder.dataBinding as ItemChatFileBinding).apply {
                    this.message = item

                    groupMessageByTime(holder.layoutPosition, itemChatImgSendTime, itemChatHeader)

                    executePendingBindings()
                }
            }

            ChatType.FILE_PARTNER -> {
                (holder.dataBinding as ItemChatFilePartnerBinding).apply {
                    this.message = item
                    this.conversationItem = conversation

                    groupMessageByTime(holder.layoutPosition, itemChatImgPartnerSendTime, itemChatHeader, itemChatImgPartnerAvatar)

                    executePendingBindings()
                }
            }

            ChatType.PHOTO_YOU -> {
                (holder.dataBinding as ItemChatPhotoBinding).apply {
                    this.message = item

                    groupMessageByTime(holder.layoutPosition, itemChatImgSendTime, itemChatHeader)

                    executePendingBindings()
                }
            }

            ChatType.PHOTO_PARTNER -> {
                (holder.dataBinding as ItemChatPhotoPartnerBinding).apply {
                    this.message = item
                    this.conversationItem = conversation

                    groupMessageByTime(holder.layoutPosition, itemChatImgPartnerSendTime, itemChatHeader, itemChatImgPartnerAvatar)

                    executePendingBindings()
                }
            }

            ChatType.PHOTO_MULTI_YOU -> {
                (holder.dataBinding as ItemChatMultiPhotoBinding).apply {
                    this.message = item

                    groupMessageByTime(holder.layoutPosition, itemChatImgSendTime, itemChatHeader)

                    // true marks the grid as the sender's, so it is laid out right to left.
                    holder.loadMultiplePhotos(
                        itemChatRvPhotos,
                        item.files,
                        true,
                        mListener
                    )

                    executePendingBindings()
                }
            }

            ChatType.PHOTO_MULTI_PARTNER -> {
                (holder.dataBinding as ItemChatMultiPhotoPartnerBinding).apply {
                    this.message = item
                    this.conversationItem = conversation

                    groupMessageByTime(holder.layoutPosition, itemChatImgPartnerSendTime, itemChatHeader, itemChatImgPartnerAvatar)

                    // false keeps the partner's grid left to right.
                    holder.loadMultiplePhotos(
                        itemChatRvPhotos,
                        item.files,
                        false,
                        mListener
                    )

                    executePendingBindings()
                }
            }

            ChatType.VIDEO_YOU -> {
                (holder.dataBinding as ItemChatVideoBinding).apply {
                    this.message = item

                    groupMessageByTime(holder.layoutPosition, itemChatImgSendTime, itemChatHeader)

                    executePendingBindings()
                }
            }

            ChatType.VIDEO_PARTNER -> {
                (holder.dataBinding as ItemChatVideoPartnerBinding).apply {
                    this.message = item
                    this.conversationItem = conversation

                    groupMessageByTime(holder.layoutPosition, itemChatImgPartnerSendTime, itemChatHeader, itemChatImgPartnerAvatar)

                    executePendingBindings()
                }
            }
        }
    }

    /**
     *
     * @param position item's position
     * @param timeView dateTime's item
     * @param header group header (date)
     * @param avatar partner avatar
     */
    private fun groupMessageByTime(position: Int, timeView: View, header: View, avatar: View? = null) {
        // The day check uses each item's date field, while the one-minute gap check further down
        // uses dateTime.
        val message = getItem(position)
        val calendarCurrentItem = now().apply { time = getItem(position).date }
        val calendarBeforeCurrentItem: Calendar
        // Position 0 has no predecessor, so it is compared with today: a first message dated today
        // gets no header, an older one shows its date. Positions at or past itemCount take the
        // same path.
        val before = if (position in 1 until itemCount) {
            getItem(position - 1).apply { calendarBeforeCurrentItem = now().apply { time = date } }
        } else {
            message.apply { calendarBeforeCurrentItem = today() }
        }
        // isSameDate is the shared extension; when it holds, no date header is shown for this row.
        if (calendarCurrentItem isSameDate calendarBeforeCurrentItem) {
            header.visibility = View.GONE
            if (position == 0) {
                timeView.visibility = View.VISIBLE
                avatar?.visibility = View.VISIBLE
            } else {
                // The calendars are reused, now loaded with dateTime, so the difference is in
                // milliseconds. Example: previous at 10:00:00 and current at 10:00:45 from the
                // same sender give 45000, below 60000, so time is hidden; at 10:01:30 the gap is
                // 90000 and both reappear.
                calendarCurrentItem.time = message.dateTime
                calendarBeforeCurrentItem.time = before.dateTime

                val difference =
                    calendarCurrentItem.timeInMillis - calendarBeforeCurrentItem.timeInMillis
                // same sender within TIME_SPACE: hide the time and the avatar
                if (difference < TIME_SPACE && message.fromUserId == before.fromUserId) {
                    timeView.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the avatar's space, so merged partner
                    // bubbles stay aligned with the first one.
                    avatar?.visibility = View.INVISIBLE
                } else {
                    timeView.visibility = View.VISIBLE
                    avatar?.visibility = View.VISIBLE
                }
            }

        } else {
            (header as RelativeLayout).findViewById<AppCompatTextView>(R.id.itemChat_tv_header).text =
                TimeUtils.date2String(calendarCurrentItem.time, "dd/MM/yyyy")
            // Just before this, the header is cast to RelativeLayout and its itemChat_tv_header
            // text is set to the current item's date formatted as dd/MM/yyyy.
            header.visibility = View.VISIBLE
            // The first message of a day always shows its time and avatar.
            timeView.visibility = View.VISIBLE
            avatar?.visibility = View.VISIBLE
        }
    }

    /**
     * Each holder owns one ChatPhotoAdapter and remembers its last item decoration, so rebinding a
     * recycled holder reuses the adapter and replaces the decoration instead of stacking another.
     */
    class ChatViewHolder(private val view: View) :
        BaseDataBindingHolder<ViewDataBinding>(view) {
        private val mPhotoAdapter = ChatPhotoAdapter()
        private var mItemDecoration: RecyclerView.ItemDecoration? = null

        /**
         *
         * @param recyclerView list photo
         * @param fileResponse list photo from api
         * @param sender true if item is item sender else is item partner
         * @param listener notified when a photo is clicked
         */
        fun loadMultiplePhotos(
            recyclerView: RecyclerView,
            fileResponse: List<FileResponse>?,
            sender: Boolean,
            listener: OnChatAdapterItemLoaded?
        ) {
            // With a null or empty list the nested RecyclerView is left untouched.
            if (fileResponse.isNullOrEmpty()) return
            mPhotoAdapter.apply {
                setIsSender(sender)
                setNewInstance(fileResponse.toMutableList())
                // The click reports the adapter's current data and the tapped index to the
                // listener passed at this bind.
                setOnItemClickListener { _, _, position ->
                    listener?.onClickViewMultiImage(data, position)
                }
            }

            // One photo gives one column, two give two, three or more give three; five photos
            // therefore fill a row of three and a row of two.
            val numberColumns: Int = fileResponse.size.run {
                if (this == 2) 2
                else if (this < 3) 1
                else 3
            }

            // A new decoration is added on every call, so the previous one must be removed first
            // or spacing would accumulate on recycled holders.
            mItemDecoration?.let {
                recyclerView.removeItemDecoration(it)
            }

            // setRTL follows sender so the spacing mirrors the right-to-left grid of own messages.
            mItemDecoration = GridSpacingItemDecoration().apply {
                setSpanCount(numberColumns)
                setSpacing(SPACE_BETWEEN_IMAGE)
                setIncludeEdge(false)
                setRTL(sender)
            }.also {
                recyclerView.addItemDecoration(it)
            }

            // A fresh GridLayoutManager is set each time because the column count changes per
            // message; isLayoutRTL returns sender so own photos fill from the right.
            recyclerView.layoutManager =
                object : GridLayoutManager(view.context, numberColumns) {
                    override fun isLayoutRTL(): Boolean = sender
                }

            recyclerView.adapter = mPhotoAdapter
        }
    }

    /**
     * Lets the screen open a viewer for a multi-photo message, receiving the whole file list and
     * the tapped index.
     */
    interface OnChatAdapterItemLoaded {
        fun onClickViewMultiImage(
            imageFiles: List<FileResponse>,
            clickPosition: Int
        )
    }

    /**
     * Only rows bound after this call see the listener, since it is passed into loadMultiplePhotos
     * during convert.
     */
    fun setOnChatAdapterItemLoaded(listener: OnChatAdapterItemLoaded) {
        mListener = listener
    }

    /**
     * Must be called before the first text row is bound, because convert uses mAutoLinkUtils
     * without a check.
     */
    fun setAutoLinkUtils(utils: AutoLinkUtils) {
        mAutoLinkUtils = utils
    }

    /**
     * Matches a locally created message to its saved copy: the list is scanned newest first
     * through a reversed view, and the first item whose fakeId equals the given one takes
     * message.id. A null message or empty fakeId does nothing, and no notify is issued, so the row
     * is not rebound.
     */
    fun updateMessByFakeId(fakeId: String?, message: Message?) {
        if (message == null) return
        if (fakeId.isNullOrEmpty()) return
        data.asReversed().forEach {
            // return@forEach skips only this item; items without a fakeId can never match.
            if (it.fakeId.isNullOrEmpty()) return@forEach
            if (fakeId == it.fakeId) {
                it.id = message.id
                // This return leaves updateMessByFakeId itself, because forEach is inline, so
                // older items with the same fakeId are not changed.
                return
            }
        }
    }

    /**
     *
     * @param fakeId message'id that is fake
     * @return true if the list item contain messages that have fake id.
     */
    fun isExistItemWithFakeId(fakeId: String?) : Boolean {
        // Uses the same newest-first scan as updateMessByFakeId, returning true at the first item
        // whose fakeId matches.
        if (fakeId.isNullOrEmpty()) return false
        data.asReversed().forEach {
            // Items with no fakeId are skipped, so an empty id never counts as a match.
            if (it.fakeId.isNullOrEmpty()) return@forEach
            if (fakeId == it.fakeId) {
                return true
            }
        }
        return false
    }

}
