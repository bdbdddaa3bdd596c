/*
 * Runs the screen for one chat conversation: it loads paged message history, adds live messages
 * from a socket, sends text and file attachments, and opens or downloads files that messages
 * carry. The conversation and current user are read from the intent and the stored user detail,
 * passed to ChatViewModel as ids, and the view model's LiveData results flow back through
 * observers into ChatAdapter. The setup steps must run in the order that layoutLoader fixes,
 * because later steps read mConversationResponse, mUserDetail and the lateinit layout manager set
 * by earlier ones. Sent messages appear at once and are later matched to the server's copy by
 * fakeId.
 */
package be.weltedex.solucall.ui.chat

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ActivityChatBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.entity.Option
import be.weltedex.solucall.service.model.message.Message
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.service.viewModel.ChatViewModel
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.dialog.SelectUserPopupWindow
import be.weltedex.solucall.ui.media.PhotoViewActivity
import be.weltedex.solucall.ui.media.VideoPlayerActivity
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.utils.AppConstant.ChatType
import be.weltedex.solucall.utils.AutoLinkUtils
import be.weltedex.solucall.utils.FileUtils
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.utils.extensions.progressFile
import be.weltedex.solucall.utils.glide.GlideApp
import be.weltedex.solucall.utils.imagePicker.BottomSheetImagePicker
import be.weltedex.solucall.widget.recyclerview.ChatMessageScrollMoreListener

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.gridItems
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.Serializable
import java.net.URI

import kotlinx.android.synthetic.main.activity_chat.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatActivity : BaseActivity(), View.OnClickListener, OnLoadMoreListener {

    /**
     * Holds the storage permission subscription from requestPermission; each new request replaces
     * it, and onDestroy disposes whatever is held.
     */
    private var disposable: Disposable? = null
    private lateinit var mBinding: ActivityChatBinding
    /**
     * lateinit: assigned only in setupView, and the new-message observer reads it. Any path that
     * touches it before setupView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mChatLayoutManager: LinearLayoutManager
    /**
     * Null when the activity was opened for a new conversation. Every step that needs a
     * conversation id is then skipped through ?.let.
     */
    private var mConversationResponse: ConversationResponse? = null
    /**
     * Holds the most recently scheduled runnable that hides the date header, so a new scroll can
     * cancel it before it fires.
     */
    private var mRunnable: Runnable? = null
    private var mUserDetail: UserDetailResponse? = null
    private val mChatViewModel: ChatViewModel by viewModel()

    private val mChatAdapter = ChatAdapter()
    private val autoLinkUtils by inject<AutoLinkUtils>()

    //handler
    private val mHandler = Handler()
    /**
     * History page sent with each fetch. It starts at 1 and is raised by one before each load-more
     * request, from either the scroll listener or the adapter's load-more module.
     */
    private var mMessagePage = 1

    /**
     * The content view comes from DataBindingUtil here, and the binding gets the send and history
     * LiveData so the layout can react to their states.
     */
    override fun setupBindingView() {
        super.setupBindingView()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        mBinding.lifecycleOwner = this
        mBinding.onClick = this
        mBinding.sendMessage = mChatViewModel.sendMessageResponse
        mBinding.loadOldMessage = mChatViewModel.conversationMessagesResponse
    }

    override fun getLayout(): Int = -1

    /**
     * Order matters. getData fills the conversation and user, setupConversation hands their ids to
     * the view model before getLastMessage fetches page 1, and setupView creates the layout
     * manager before registerObserve installs observers that use it.
     */
    override fun layoutLoader() {
        getData()
        setupToolbar()
        setupView()
        setupConversation()
        getLastMessage()
        registerObserve()
        registerSocket()
        registerSocketEven()
        markLastMessageAsRead()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The permission subscription and the socket are released before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        disposable?.dispose()
        unRegisterSocket()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.chat_img_send -> {
                // Text is trimmed, so input made only of spaces counts as empty and nothing is
                // sent.
                val mess: String =
                        chat_edt_messageContent.editableText.toString().trim()
                if (!TextUtils.isEmpty(mess)) {
                    // The field is cleared before the request runs. The callback adds the local
                    // message to the list right away, and the scroll is posted so it runs after
                    // the new row is laid out.
                    chat_edt_messageContent.setText(null)
                    mChatViewModel.sendTextMessage(mess) {
                        mChatAdapter.addData(it)
                        chat_rv_messages.post {
                            chat_rv_messages.smoothScrollToPosition(mChatAdapter.data.lastIndex)
                        }
                    }
                }
            }
            R.id.chat_img_attach -> requestPermission(OPEN_FILES)
        }
    }

    /**
     * Only a successful file-picker result is handled; a cancelled pick or any other request code
     * falls through to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //file for conversation
        if (requestCode == AppConstant.RC_CHOOSE_FILE && resultCode == Activity.RESULT_OK) {
            processResultFile(data)
        }
    }

    private fun processResultFile(data: Intent?) {
        if (data == null) {
            showMessage(message = getString(R.string.chat_message_can_not_get_file))
            return
        }
        val files: ArrayList<File> = ArrayList()

        // A single pick arrives in data and a multiple pick in clipData, so both are checked. Any
        // URI that progressFile cannot turn into a File is dropped, so the list can be shorter
        // than the selection.
        data.also {
            if (it.data != null) {
                it.data!!.progressFile(this)?.let { f -> files.add(f) }
            } else if (it.clipData != null) {
                val clipData: ClipData = it.clipData!!
                for (i in 0 until clipData.itemCount) {
                    val item: ClipData.Item? = clipData.getItemAt(i)
                    val uri = item?.uri
                    uri?.let { u ->
                        u.progressFile(this)?.let { f -> files.add(f) }
                    }
                }
            }
        }
        // If every URI failed, the list is empty and validateFilesSize returns false without a
        // message.
        if (!validateFilesSize(files)) return

        mChatViewModel.sendAttachmentMessage(files) {
            mChatAdapter.addData(it)
            chat_rv_messages.post {
                chat_rv_messages.smoothScrollToPosition(mChatAdapter.data.lastIndex)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(chat_toolBar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun registerObserve() {
        // A message whose fakeId is already in the list is ignored, so a message this screen
        // already added is not shown twice.
        mChatViewModel.messageResponse.observe(this, Observer {
            if (!mChatAdapter.isExistItemWithFakeId(it.fakeId)) {
                mChatAdapter.addData(it)
                //check user is scrolling bottom
                if ((mChatAdapter.itemCount - mChatLayoutManager.findLastVisibleItemPosition()) <= 3) {
                    chat_rv_messages.post {
                        chat_rv_messages.smoothScrollToPosition(mChatAdapter.data.lastIndex)
                    }
                } else {
                    Toast.makeText(
                        this,
                        R.string.chat_message_receiver_new_message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                // Each newly shown incoming message is reported as read by its own id.
                markLastMessageAsRead(it.id)
            }
        })

        // Older pages are put at the front. The row at index it.size is the message that was first
        // before the insert. With 20 older messages added, that is row 20, which gets rebound now
        // that it has a new row above it.
        mChatViewModel.oldMessageResponse.observe(this, Observer {
            mChatAdapter.addData(0, it)
            //force update layout
            mChatAdapter.notifyItemChanged(it.size)
        })

        mChatViewModel.sendMessageResponse.observe(this, Observer {
            if (it.status == RequestStatus.SUCCESS) {
                //check if success, update message fakeID
                it.data?.let {message ->
                    mChatAdapter.updateMessByFakeId(message.fakeId, message)
                }
            } else if (it.status == RequestStatus.ERROR) {
                // The message already shows in the list, so the user learns here that it was not sent.
                showMessage(message = it.requestMessage ?: getString(R.string.unknown_error))
            }
        })

        // A page with fewer items than CONVERSATION_MESSAGE_LIMIT is taken as the last one, and
        // loadMoreEnd(true) stops further loading. A full page calls loadMoreComplete, so the next
        // page can be requested. A null list or an error also ends loading.
        mChatViewModel.conversationMessagesResponse.observe(this, Observer {
            if (it.status == RequestStatus.SUCCESS) {
                if (it.data?.messages != null) {
                    if (it.data?.messages?.size!! < ChatViewModel.CONVERSATION_MESSAGE_LIMIT) {
                        mChatAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mChatAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    mChatAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            if (it.status == RequestStatus.ERROR) {
                mChatAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun setupView() {
        mConversationResponse?.let {
            chat_tv_toolbarTitle.text = it.name
            GlideApp.with(this).load(it.avatar).into(chat_img_avatar)
        }

        mChatLayoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps a short list pinned to the bottom, so the newest message sits above
        // the input.
        mChatLayoutManager.stackFromEnd = true
        chat_rv_messages.layoutManager = mChatLayoutManager
        chat_rv_messages.addOnScrollListener(object :
            ChatMessageScrollMoreListener(mChatLayoutManager, ChatMessageScrollMoreListener.LoadOnScrollDirection.TOP) {
            // Any scroll cancels the pending hide, so the date header stays visible while the user
            // scrolls.
            override fun onScrolling() {
                mRunnable?.let { mHandler.removeCallbacks(it) }
            }

            // Shows the date of the top visible message in the floating header as dd/MM/yyyy, then
            // schedules it to hide after TIME_TO_INVISIBLE_CHAT_TIME. Positions with no item leave
            // the header unchanged but still schedule the hide.
            override fun firstItemVisible(position: Int) {
                val mess: Message? = mChatAdapter.getItemOrNull(position)
                mess?.let {
                    mBinding.itemChatHeader.visibility = View.VISIBLE
                    val tvHeader: AppCompatTextView =
                            mBinding.itemChatHeader.findViewById(R.id.itemChat_tv_header)
                    tvHeader.post {
                        tvHeader.text = TimeUtils.date2String(mess.date, "dd/MM/yyyy")
                    }
                }
                createHideHeaderDateRunnable()
            }

            // Fires when the list nears its top, because the listener is set to
            // LoadOnScrollDirection.TOP.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                mMessagePage++
                getLastMessage()
            }
        })

        mChatAdapter.setConversation(mConversationResponse)
        // The more button opens the file options popup; a tap on the message body opens its
        // content by type.
        mChatAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.itemChat_img_fileMore -> {
                    showFileOptionsDialog(view, mChatAdapter.getItem(position))
                }
                R.id.itemChat_rootContent -> {
                    processItemClick(mChatAdapter.getItem(position))
                }
            }
        }
        mChatAdapter.setOnChatAdapterItemLoaded(object :
            ChatAdapter.OnChatAdapterItemLoaded {
            // A multi-image message opens the photo viewer on the image that was tapped. The whole
            // list is passed as Serializable.
            override fun onClickViewMultiImage(
                imageFiles: List<FileResponse>,
                clickPosition: Int
            ) {
                val intent = Intent(this@ChatActivity, PhotoViewActivity::class.java)
                intent.putExtra(PhotoViewActivity.KEY_FILE_VIEWER, imageFiles as Serializable)
                intent.putExtra(PhotoViewActivity.KEY_FILE_VIEWER_INDEX, clickPosition)
                startActivity(intent)
            }
        })
        mChatAdapter.setAutoLinkUtils(autoLinkUtils)
        chat_rv_messages.adapter = mChatAdapter
    }

    /**
     * The hide runnable is stored in mRunnable before it is posted, so onScrolling can remove it.
     */
    private fun createHideHeaderDateRunnable() {
        mRunnable = Runnable {
            mBinding.itemChatHeader.visibility = View.GONE
        }.also {
            mHandler.postDelayed(it, TIME_TO_INVISIBLE_CHAT_TIME)
        }
    }

    /**
     * Photo messages open the viewer at index 0 with all their files. Video messages play only the
     * first file, or show an error if there is none. File messages go to openFile. Other item
     * types do nothing.
     */
    private fun processItemClick(item: Message?) {
        if (item == null) return
        when (item.itemType) {
            // photo messages
            ChatType.PHOTO_PARTNER, ChatType.PHOTO_YOU -> {
                val intent = Intent(this, PhotoViewActivity::class.java)
                intent.putExtra(PhotoViewActivity.KEY_FILE_VIEWER, item.files as Serializable)
                intent.putExtra(PhotoViewActivity.KEY_FILE_VIEWER_INDEX, 0)
                startActivity(intent)
            }
            // video messages
            ChatType.VIDEO_PARTNER, ChatType.VIDEO_YOU -> {
                val firstFile = item.files?.firstOrNull()
                if (firstFile != null) {
                    startActivityWithSerializable<FileResponse>(
                        VideoPlayerActivity::class.java,
                        VideoPlayerActivity.KEY_VIDEO_PLAYER, firstFile
                    )
                } else {
                    showMessage(message = getString(R.string.chat_message_can_not_play_video))
                }
            }
            // file messages
            ChatType.FILE_YOU, ChatType.FILE_PARTNER -> {
                openFile(item)
            }
        }
    }

    /**
     * The URL is handed to any app that can view it through a chooser. No check is made first that
     * such an app exists.
     */
    private fun openFileByBrowser(filePath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(filePath)
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.common_open_file_thrown_intent)
            )
        )
    }

    /**
     * The user detail is always loaded. A new-conversation intent only logs its two user ids,
     * which default to -1 when absent, and leaves mConversationResponse null.
     */
    private fun getData() {
        mUserDetail = getUserDetail()

        intent.extras?.let {
            if (it.getBoolean(KEY_NEW_CONVERSATION, false)) {
                //TODO handle create new conversation
                val toUser = it.getInt(KEY_NEW_CONVERSATION_TO_USER, -1)
                val fromUser = it.getInt(KEY_NEW_CONVERSATION_FROM_USER, -1)

                LogUtils.e("toUser: $toUser fromUser: $fromUser")

            } else {
                // The cast allows null, so a missing KEY_CONVERSATION extra leaves the
                // conversation unset rather than throwing.
                mConversationResponse = it.getSerializable(KEY_CONVERSATION) as ConversationResponse?
            }
        }
    }

    private fun requestPermission(key: String, itemFile: Message? = null) {
        // RxPermissions emits one boolean that is true only when both storage permissions are
        // granted. The key then chooses the action, and itemFile is used only for DOWNLOAD_FILES.
        disposable = RxPermissions(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { granted ->
                    if (granted) {
                        when (key) {
                            OPEN_FILES -> openSelectedAttachmentOptionsDialog()
                            DOWNLOAD_FILES -> downloadFile(itemFile)
                        }
                    } else {
                        showMessageUserNotGrantPermission()
                    }
                }
    }

    /**
     * The picker allows several local, openable documents. The given MIME types are joined with
     * "|" into one type string, so two types "a" and "b" become "a|b".
     */
    private fun openStorage(vararg pickFileType: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        //support select multiple files
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags =
                (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        val type = TextUtils.join("|", pickFileType)
        intent.type = type
        startActivityForResult(Intent.createChooser(intent, "Choose File"), AppConstant.RC_CHOOSE_FILE)
    }

    /**
     * Opens this app's system details page, where the user can grant the denied permissions.
     */
    private fun openAppSetting() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showMessageUserNotGrantPermission() {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.app_name)
        dialog.message(R.string.chat_message_not_grant_permission)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(true)
        dialog.cornerRadius(8f)
        dialog.negativeButton(R.string.setting) {
            openAppSetting()
        }
        dialog.positiveButton(R.string.agree) {
            it.dismiss()
        }
        dialog.lifecycleOwner(this)
        dialog.show()
    }

    private fun openSelectedAttachmentOptionsDialog() {
        // Grid positions map to picker types: 0 is photos, 1 is video, 2 is all files. These
        // indexes must match the order of the list above.
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.view.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        dialog.gridItems(
                listOf(
                        BasicGridItem(R.drawable.ic_gallery, getString(R.string.attachment_photo)),
                        BasicGridItem(R.drawable.ic_video, getString(R.string.attachment_video)),
                        BasicGridItem(R.drawable.ic_file, getString(R.string.attachment_file))
                )
        ) { _, index, _ ->
            when (index) {
                0 -> openStorage(AppConstant.PT_PHOTO)
                1 -> openStorage(AppConstant.PT_VIDEO)
                2 -> openStorage(AppConstant.ALL_FILE)
            }
        }
        dialog.show()
    }

    /**
     * The view model gets the partner, conversation and sender ids that later sends and fetches
     * use. Each is skipped when its source is null.
     */
    private fun setupConversation() {
        mConversationResponse?.let {
            mChatViewModel.setPartnerId(it.userId)
            mChatViewModel.setConversationId(it.id)
        }
        mUserDetail?.let {
            mChatViewModel.setSenderUId(it.id)
        }
    }

    private fun registerSocket() {
        mChatViewModel.registerSocket()
    }

    private fun registerSocketEven() {
        mConversationResponse?.let {
            mChatViewModel.registerSocketEven(it.id)
        }
    }

    private fun unRegisterSocket() {
        mChatViewModel.unRegisterSocket()
    }

    private fun getLastMessage() {
        mConversationResponse?.let {
            mChatViewModel.getConversationMessage(it.id, mMessagePage)
        }
    }

    /**
     * Both returns leave this function: with no user, or a conversation with no last message,
     * nothing is marked.
     */
    private fun markLastMessageAsRead() {
        mConversationResponse?.let {
            if (mUserDetail == null) return
            markLastMessageAsRead(it.lastMessage?.id ?: return)
        }
    }

    /**
     * Precondition: mUserDetail must be non-null, or the !! throws. The no-argument overload
     * checks this before calling.
     */
    private fun markLastMessageAsRead(lastMessageId: Int) {
        mChatViewModel.markLastMessageAsRead(mUserDetail!!.id, lastMessageId)
    }

    private fun showFileOptionsDialog(anchorView: View, itemFile: Message) {
        // The list holds one option, key 1 for download. The handler below maps keys to actions,
        // so a new option's key must match a branch there.
        val optionNames = listOf(
                Option(1, "file.download", getString(R.string.options_download), false)
        )
        val popup = SelectUserPopupWindow.SelectUserPopupWindowBuilder<Option>(this)
                .setListUser(optionNames.toMutableList())
                .setOnClickListener(object : SelectUserPopupWindow.OnClickListener<Option> {
                    override fun onItemDataBinding(helper: BaseViewHolder, item: Option) {
                        helper.getView<TextView>(R.id.popupSelectedItem_tv_name).text =
                                item.optionName
                    }

                    override fun onItemClick(popup: PopupWindow, position: Int, item: Option) {
                        when (item.key) {
                            // A download first asks for storage permission, and downloadFile runs
                            // only after it is granted.
                            1 -> requestPermission(DOWNLOAD_FILES, itemFile)
                            2 -> openFile(itemFile)
                        }
                        popup.dismiss()
                    }
                })
                .build()
        popup.showAsDropView(anchorView)
    }

    /**
     * Only the message's first file is opened. A file: URI is opened locally through FileUtils,
     * any other non-empty path goes to the browser chooser, and an empty or null path does
     * nothing.
     */
    private fun openFile(itemFile: Message) {
        itemFile.files?.firstOrNull()?.let {
            it.filePath?.let { filePath ->
                if (filePath.isNotEmpty()) {
                    if (filePath.startsWith("file:")) {
                        FileUtils.openFile(File(URI(filePath)), this)
                    } else {
                        openFileByBrowser(filePath)
                    }
                }
            }
        }

    }

    /**
     * Queues the message's first file with the system DownloadManager. The request shows a
     * notification that stays after completion.
     */
    private fun downloadFile(itemFile: Message?) {
        if (itemFile == null) return
        val firstFile = itemFile.files?.firstOrNull()
        firstFile?.let { file ->
            file.filePath?.let {
                val fileName = "${file.fileOriginalName}"
                // The original name becomes part of the target path, so it must be a single plain
                // name; otherwise nothing is downloaded.
                if (it.isNotEmpty() && isPlainFileName(fileName)) {
                    val uri = Uri.parse(it)
                    if (!canDownload(uri)) return@let
                    //download file to app file dir
                    val destinationPath = PathUtils.getExternalAppDownloadPath()
                            .plus(File.separator + fileName)
                    val downloadManager: DownloadManager = getSystemService(
                            Context.DOWNLOAD_SERVICE
                    ) as DownloadManager
                    val request: DownloadManager.Request = DownloadManager.Request(uri)
                    request.setTitle(file.fileOriginalName)
                    request.setDescription(getString(R.string.common_downloading))
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                    //set destination
                    request.setDestinationUri(Uri.parse("file://$destinationPath"))
                    downloadManager.enqueue(request)
                }
            }
        }
    }

    /**
     * File(name).name returns only the last path segment, so any name containing a separator
     * fails. For example, "a/b.pdf" yields "b.pdf", which does not equal the input. The names "."
     * and ".." are rejected on their own.
     */
    private fun isPlainFileName(name: String): Boolean =
        name.isNotEmpty() && name != "." && name != ".." && File(name).name == name

    // rejects empty selections and any file larger than 10 MB
    private fun validateFilesSize(file: List<File>): Boolean {
        if (file.isEmpty()) return false
        // Several files get the plural message, and the first oversized file stops the check. With
        // three files where the second is 12 MB, the result is false. A single file gets the
        // singular message.
        if (file.size > 1) {
            for (f in file) {
                if (f.length() > 10485760) {
                    showMessage(message = getString(R.string.chat_message_files_large_than_10mb))
                    return false
                }
            }
        } else {
            if (file[0].length() > 10485760) {
                showMessage(message = getString(R.string.chat_message_file_large_than_10mb))
                return false
            }
        }
        return true
    }

    /**
     * Opens the bottom-sheet image picker in multi-select mode with the request tag "multi", using
     * the content provider authority from resources.
     */
    private fun selectMultipleImage() {
        BottomSheetImagePicker.Builder(getString(R.string.content_provider))
            .multiSelect(3, 6)
            .multiSelectTitles(
                R.plurals.pick_multi,
                R.plurals.pick_multi_more,
                R.string.pick_multi_limit
            )
            .peekHeight(R.dimen.peekHeight)
            .columnSize(R.dimen.columnSize)
            .requestTag("multi")
            .show(supportFragmentManager)
    }

    /**
     * Load-more callback from the adapter's load-more module. Like the scroll listener, it moves
     * to the next page before fetching.
     */
    override fun onLoadMore() {
        mMessagePage += 1
        getLastMessage()
    }

    companion object {
        /**
         * Intent extra keys. Callers pass either a serialized conversation under KEY_CONVERSATION,
         * or the new-conversation flag with from and to user ids.
         */
        const val KEY_CONVERSATION = "key_conversation"

        const val KEY_NEW_CONVERSATION = "key_new_conversation"
        const val KEY_NEW_CONVERSATION_FROM_USER = "key_new_conversation.from_user"
        const val KEY_NEW_CONVERSATION_TO_USER = "key_new_conversation.to_user"

        /**
         * Delay in milliseconds before the floating date header hides after the last first-item
         * update.
         */
        private const val TIME_TO_INVISIBLE_CHAT_TIME: Long = 2500

        /**
         * Action keys for requestPermission, which choose what runs once storage access is
         * granted.
         */
        private const val OPEN_FILES = "open_file"
        private const val DOWNLOAD_FILES = "download_file"
    }
}
