/*
 * Drives a chat screen. It sends text and attachment messages through ApiRepository, loads older
 * messages page by page, and takes new messages from a Laravel Echo socket. API pages flow from
 * conversationMessagesResponse into oldMessageResponse, and socket events flow from
 * socketMessageResponse into messageResponse. On the way, each message gets an itemType from its
 * sender and the kinds of its files. Outgoing messages reach the caller's callback at once, with a
 * random client id and -1 as the message id, while the request result lands in
 * sendMessageResponse. registerSocket must run before registerSocketEven or unRegisterSocket,
 * because mLaravelEcho is lateinit.
 */
package be.weltedex.solucall.service.viewModel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.BuildConfig
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.message.ConversationMessageResponse
import be.weltedex.solucall.service.model.message.Message
import be.weltedex.solucall.service.model.message.MessageDetail
import be.weltedex.solucall.service.model.user.SimpleUserDetailResponse
import be.weltedex.solucall.utils.AppConstant.ChatType
import be.weltedex.solucall.utils.extensions.isImage
import be.weltedex.solucall.utils.extensions.isVideo
import be.weltedex.solucall.utils.extensions.now
import be.weltedex.solucall.utils.extensions.getTokenWithBearer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import net.mrbin99.laravelechoandroid.Echo
import net.mrbin99.laravelechoandroid.EchoCallback
import net.mrbin99.laravelechoandroid.EchoOptions
import org.json.JSONObject
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * Context is used only to resolve attachment MIME types through its content resolver.
 */
class ChatViewModel(private val context: Context, private val apiRepository: ApiRepository) : ViewModel() {

    /**
     * The three ids stay 0 until their setters run, and every outgoing message copies them as they
     * stand at send time.
     */
    private var mPartnerId: Int = 0                                     //người nhân
    private var mSenderId: Int = 0                                      //người gửi
    private var mConversationId: Int = 0                                //mã hội thoại

    /**
     * Assigned only in registerSocket, so listening or disconnecting before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLaravelEcho: Echo

    //sử lý dữ liệu socket trả về tự động map tin nhắn
    val messageResponse = MediatorLiveData<Message>()

    //xử lý tin nhắn cũ lấy qua api
    val oldMessageResponse = MediatorLiveData<List<Message>>()

    //gửi tin nhắn trả về dữ liệu tin nhắn api
    val sendMessageResponse = MutableLiveData<Resource<Message?>>()

    //lấy tin nhắn trả về dữ liệu lấy tin nhắn api
    val conversationMessagesResponse = MutableLiveData<Resource<ConversationMessageResponse?>>()

    //data Sokect Response
    private val socketMessageResponse = MutableLiveData<Message>()

    /**
     * Wires both incoming sources, so messages reach the public mediators already typed and split.
     */
    init {
        //lấy tin nhắn
        oldMessageResponse.addSource(conversationMessagesResponse) {
            // Loading and error results are dropped, so oldMessageResponse keeps its last list.
            if (it.status != RequestStatus.SUCCESS) return@addSource
            val data = it.data ?: return@addSource

            val messageConverts = mutableListOf<Message>()
            // A null message list still emits an empty list.
            data.messages?.let { messageList ->
                for (messageItem in messageList) {
                    val files = messageItem.files
                    if (files.isNullOrEmpty()) {
                        // Text-only messages pass through once, with a "you" or partner text type
                        // chosen by comparing fromUserId with mSenderId.
                        messageItem.itemType = getTextType(this.isYourMessage(messageItem.fromUserId))
                        messageConverts.add(messageItem)
                    } else
                        this.progressOldMessageReceiver(files, messageItem, messageConverts)
                }
            }

            // Each page replaces the whole value with that page's converted messages only, so
            // keeping earlier pages is left to the observer.
            this.oldMessageResponse.value = messageConverts
        }

        //sokect trả về
        messageResponse.addSource(socketMessageResponse) {
            val files = it.files
            // A socket message with no files is emitted as it is; one with files may be emitted
            // several times.
            if (files.isNullOrEmpty()) {
                it.itemType = getTextType(isYourMessage(it.fromUserId))
                this.messageResponse.value = it
            } else
                this.progressSocketReceiverData(files, it)
        }
    }

    fun setPartnerId(partner: Int) {
        mPartnerId = partner
    }

    fun setSenderUId(senderId: Int) {
        mSenderId = senderId
    }

    fun setConversationId(conversationId: Int) {
        mConversationId = conversationId
    }

    /**
     * chat có Attachment file
     */
    fun sendAttachmentMessage(attachmentFile: List<File>?, callBack: (message: Message) -> Unit) {
        // A null or empty list returns before any callback or request.
        if (attachmentFile.isNullOrEmpty())
            return

        // One client id is shared by every local preview from this send and by the single API
        // request.
        val clientId = UUID.randomUUID().toString()
        val imageList = mutableListOf<File>()
        val videoList = mutableListOf<File>()
        val anotherList = mutableListOf<File>()

        for (fileItem in attachmentFile) {
            val mimeType = context.contentResolver.getType(UriUtils.file2Uri(fileItem)) ?: "*/*"
            if (mimeType.isImage())
                imageList.add(fileItem)
            else if (mimeType.isVideo())
                videoList.add(fileItem)
            else
                anotherList.add(fileItem)
        }

        ///từng phần
        doSendAttachmentMessage(imageList, "image/*", clientId, false) { message -> callBack(message) }
        // Images form one preview entry, while videos and other files get one entry per file. For
        // example, 3 images, 2 videos and 1 document give 1 + 2 + 1 = 4 callbacks.
        doSendAttachmentMessage(videoList, "video/*", clientId, videoList.size > 0) { message -> callBack(message) }
        doSendAttachmentMessage(anotherList, "*/*", clientId, anotherList.size > 0) { message -> callBack(message) }

        //gửi request qua api
        apiRepository.createNewMessage(mSenderId, mPartnerId, mConversationId, null, clientId, attachmentFile) {
            // The request carries the whole original file list in one call, whatever split the
            // previews used.
            sendMessageResponse.value = it
        }
    }

    /**
     * Builds local preview messages for one group of files and hands each one to callBack; it
     * makes no network call.
     */
    private fun doSendAttachmentMessage(filesToSend: List<File>, fileMime: String, clientId: String, needSplitMessage: Boolean = false, callBack: (message: Message) -> Unit) {
        if (filesToSend.isEmpty()) return

        // Creation and send time are both the current moment.
        val currentDate = now().time
        val fileItems = mutableListOf<FileResponse>()
        val messageItems = mutableListOf<Message>()

        for (item in filesToSend) {
            val filePath = Uri.fromFile(item).toString()
            val fileName = item.name
            val fileOriginalName = item.name
            val fileSize = FileUtils.getLength(item)

            fileItems.add(FileResponse(-1, fileMime, fileName, fileOriginalName, filePath, fileSize))
        }

        val message = Message(
                mConversationId,
                currentDate,
                currentDate,
                fileItems,
                mSenderId,
                -1,
                null,
                null,
                mPartnerId,
                null,
                clientId, getChatType(fileMime, filesToSend.size > 1))

        // Each copy gets a single-file list in place of the shared list, and copy() is the
        // data-class copy of the other fields.
        if (needSplitMessage) {
            for (item in fileItems) {
                val messageCopy = message.copy()
                messageCopy.files = listOf(item)
                messageItems.add(messageCopy)
            }
        } else
            messageItems.add(message)

        // In non-split mode this runs once, with all files in one message.
        for (item in messageItems)
            callBack(item)
    }

    /**
     * Tin nhắn text
     */
    fun sendTextMessage(message: String, callBack: (message: Message) -> Unit) {
        // The message is shown through callBack before the request with item type 1, and the
        // server result arrives later in sendMessageResponse.
        val currentDate = now().time
        val clientId = UUID.randomUUID().toString()
        val messageToSend = Message(mConversationId, currentDate, currentDate, null, mSenderId, -1, MessageDetail(-1, message), null, mPartnerId, null, clientId, 1)

        callBack(messageToSend)

        apiRepository.createNewMessage(mSenderId, mPartnerId, mConversationId, message, clientId, null) {
            // postValue allows the repository callback to run off the main thread.
            sendMessageResponse.postValue(it)
        }
    }

    /**
     * Lấy tin nhắn qua API
     */
    fun getConversationMessage(conversationId: Int, page: Int) {
        // Requests the given page with a fixed limit of CONVERSATION_MESSAGE_LIMIT (20). The
        // result feeds the oldMessageResponse mediator.
        this.apiRepository.getConversationMessage(conversationId, page, CONVERSATION_MESSAGE_LIMIT) {
            conversationMessagesResponse.postValue(it)
        }
    }

    fun markLastMessageAsRead(readBy: Int, lastMessageID: Int) {
        // The result is ignored, so a failure gives no signal here.
        this.apiRepository.markLastMessageAsRead(readBy, lastMessageID) {}
    }

    /**
     * Each call builds a new Echo client authorised with the bearer token and stores it in
     * mLaravelEcho.
     */
    fun registerSocket() {
        val options = EchoOptions()
        options.host = BuildConfig.SOCKET_URL
        options.headers["Authorization"] = getTokenWithBearer()
        mLaravelEcho = Echo(options)

        // Both connect callbacks only log their arguments as JSON.
        mLaravelEcho.connect(
                EchoCallback { args -> LogUtils.e("Connect socket successfully, msg = ${Gson().toJson(args)}") },
                EchoCallback { args -> LogUtils.e("Connect socket failed, msg = ${Gson().toJson(args)}") }
        )
    }

    /**
     * Listens for "MessagePosted" on channel "chat.<conversationId>" and reads the payload from
     * the second callback argument.
     */
    fun registerSocketEven(conversationId: Int) {
        mLaravelEcho.listen("chat.$conversationId", "MessagePosted", EchoCallback {
            if (it.isNotEmpty()) {
                val data: JSONObject = it[1] as JSONObject
                // Events whose "message" is absent or JSON null are skipped.
                if (data.isNull("message")) return@EchoCallback
                val messageItem = data.get("message") as JSONObject
                val message = processSocketMessage(messageItem)
                // postValue hands the parsed message to the main thread, where the init mediator
                // types and splits it.
                socketMessageResponse.postValue(message)
            }
        })
    }

    fun unRegisterSocket() {
        mLaravelEcho.disconnect()
    }

    /**
     * kiểm tra tin nhắn có đúng của người gửi không nếu đúng thì đó là tin nhắn gửi còn ngược lại là tin nhắn nhận
     */
    private fun isYourMessage(fromUserId: Int): Boolean = mSenderId == fromUserId

    /**
     * Images choose single or multi photo types by count; anything that is not image or video maps
     * to the file type.
     */
    private fun getChatType(fileMime: String, multiFiles: Boolean = false): Int {
        return when {
            fileMime.isImage() -> {
                if (multiFiles)
                    this.getMultiImageType(true)
                else
                    this.getImageType(true)
            }
            fileMime.isVideo() -> this.getVideoType(true)
            else -> this.getAnotherType(true)
        }
    }

    /**
     * xử lý tin nhắn cũ nhận được qua api
     */
    private fun progressOldMessageReceiver(files: List<FileResponse>?, messageItem: Message, messageConverts: MutableList<Message>) {
        // Sorts the files by MIME into three groups, then appends to messageConverts one entry for
        // all images plus one entry per video and per other file.
        val imageList = mutableListOf<FileResponse>()
        val videoList = mutableListOf<FileResponse>()
        val anotherList = mutableListOf<FileResponse>()

        files?.let {
            for (fileItem in files) {
                if (fileItem.fileMime.isImage())
                    imageList.add(fileItem)
                else if (fileItem.fileMime.isVideo())
                    videoList.add(fileItem)
                else
                    anotherList.add(fileItem)
            }
        }

        // More than one image uses the multi-photo type. For example, 2 images, 1 video and 1 zip
        // give three entries: multi-photo, video and file.
        if (imageList.isNotEmpty()) {
            if (imageList.size > 1)
                messageItem.itemType = getMultiImageType(isYourMessage(messageItem.fromUserId))
            else
                messageItem.itemType = getImageType(isYourMessage(messageItem.fromUserId))

            messageItem.files = imageList

            // The copy is taken after the fields are set, because the next loops overwrite files
            // and itemType on the same messageItem.
            messageConverts.add(messageItem.copy())
        }

        if (videoList.isNotEmpty()) {
            for (videoItem in videoList) {
                messageItem.files = listOf(videoItem)
                messageItem.itemType = getVideoType(isYourMessage(messageItem.fromUserId))
                messageConverts.add(messageItem.copy())
            }
        }

        if (anotherList.isNotEmpty()) {
            for (anotherItem in anotherList) {
                messageItem.files = listOf(anotherItem)
                messageItem.itemType = getAnotherType(isYourMessage(messageItem.fromUserId))
                messageConverts.add(messageItem.copy())
            }
        }
    }

    /**
     * xử lý tin nhắn mới nhận được từ socket
     */
    private fun progressSocketReceiverData(files: List<FileResponse>?, socketMessage: Message) {
        // Does the same grouping for one socket message, but emits each entry through
        // messageResponse instead of collecting them.
        val imageList = mutableListOf<FileResponse>()
        val videoList = mutableListOf<FileResponse>()
        val anotherList = mutableListOf<FileResponse>()

        files?.let {
            for (fileItem in files) {
                if (fileItem.fileMime.isImage())
                    imageList.add(fileItem)
                else if (fileItem.fileMime.isVideo())
                    videoList.add(fileItem)
                else
                    anotherList.add(fileItem)
            }
        }

        if (imageList.isNotEmpty()) {
            if (imageList.size > 1)
                socketMessage.itemType = getMultiImageType(isYourMessage(socketMessage.fromUserId))
            else
                socketMessage.itemType = getImageType(isYourMessage(socketMessage.fromUserId))

            socketMessage.files = imageList

            // setValue dispatches synchronously to active observers, so each entry reaches them
            // before the next overwrite.
            this.messageResponse.value = socketMessage.copy()
        }

        if (videoList.isNotEmpty()) {
            for (videoItem in videoList) {
                socketMessage.files = listOf(videoItem)
                socketMessage.itemType = getVideoType(isYourMessage(socketMessage.fromUserId))
                this.messageResponse.value = socketMessage.copy()
            }
        }

        if (anotherList.isNotEmpty()) {
            for (anotherItem in anotherList) {
                socketMessage.files = listOf(anotherItem)
                socketMessage.itemType = getAnotherType(isYourMessage(socketMessage.fromUserId))
                this.messageResponse.value = socketMessage.copy()
            }
        }
    }

    /**
     * Chuyển JSON Object lấy được từ socket thành [Message]
     */
    private fun processSocketMessage(json: JSONObject): Message {
        // Missing integer keys become 0, and the item type 0 is replaced by the socket mediator in
        // init.
        val messageId = getInt(json, "id")
        val messageConversationId = getInt(json, "conversation_id")
        val messageFromId = getInt(json, "from_user_id")
        val messageToId = getInt(json, "to_user_id")
        val messageDate = getDate(json, "date")
        val messageDateTime = getDate(json, "date_time")
        val messageReadBy = getReadBy(json)
        val messageDetail = getMessage(json)
        val messageUser = getUser(json)
        val messageFiles = getFiles(json)
        // local_id becomes the client id, and an absent key gives the default string.
        val localId = getString(json, "local_id")

        return Message(messageConversationId, messageDate, messageDateTime, messageFiles, messageFromId, messageId, messageDetail, messageReadBy, messageToId, messageUser, localId, 0)
    }

    // kết quả parse không được dùng, luôn trả về thời gian hiện tại
    private fun getDate(json: JSONObject, key: String): Date {
        if (json.has(key)) TimeUtils.string2Date(json.getString("date"), "yyyy-MM-dd")
        return now().time
    }

    /**
     * An absent key returns the default, while a present non-numeric value throws JSONException.
     */
    private fun getInt(json: JSONObject, key: String, default: Int = 0): Int = if (json.has(key)) json.getInt(key) else default

    private fun getString(json: JSONObject, key: String, default: String = ""): String = if (json.has(key)) json.getString(key) else default

    private fun getMessage(json: JSONObject): MessageDetail? {
        val messageDetail: MessageDetail?

        if (json.has("message")) {
            // The detail comes from a nested "message" object, whose missing id or text fall back
            // to 0 or the default string.
            val data = json.get("message") as JSONObject
            messageDetail = MessageDetail(getInt(data, "id"), getString(data, "text"))
        } else
            messageDetail = null

        return messageDetail
    }

    private fun getUser(json: JSONObject): SimpleUserDetailResponse? {
        // isNull is true for an absent key or JSON null. A present user must contain avatar, id
        // and name, or JSONException is thrown.
        return if (json.isNull("user"))
            null
        else {
            val data = json.get("user") as JSONObject
            SimpleUserDetailResponse(
                    data.getString("avatar"),
                    data.getInt("id"),
                    data.getString("name"))
        }
    }

    private fun getReadBy(json: JSONObject): List<Int>? {
        // An absent or null "read_by" gives null rather than an empty list.
        return if (json.isNull("read_by"))
            null
        else {
            val data = json.getJSONArray("read_by")
            val result = mutableListOf<Int>()
            for (i in 0 until  data.length())
                result.add(data.getInt(i))

            result
        }
    }

    private fun getFiles(json: JSONObject): List<FileResponse>? {
        // Each file object must hold all six keys, and a missing one throws JSONException, which
        // aborts the whole parse.
        return if (json.isNull("files"))
            null
        else {
            val data = json.getJSONArray("files")
            val result = mutableListOf<FileResponse>()
            for (i in 0 until  data.length()) {
                val dataItem = data.get(i) as JSONObject
                result.add(FileResponse(
                        dataItem.getInt("id"),
                        dataItem.getString("file_mime"),
                        dataItem.getString("file_name"),
                        dataItem.getString("file_original_name"),
                        dataItem.getString("file_path"),
                        dataItem.getLong("file_size")
                ))
            }

            result
        }
    }

    /**
     * In these five helpers, true selects the "you" layout type and false the partner one.
     */
    private fun getAnotherType(sender: Boolean): Int =
            if (sender) ChatType.FILE_YOU
            else ChatType.FILE_PARTNER

    private fun getImageType(sender: Boolean): Int =
            if (sender) ChatType.PHOTO_YOU
            else ChatType.PHOTO_PARTNER

    private fun getMultiImageType(sender: Boolean): Int =
            if (sender) ChatType.PHOTO_MULTI_YOU
            else ChatType.PHOTO_MULTI_PARTNER

    private fun getTextType(sender: Boolean): Int =
            if (sender) ChatType.TEXT_YOU
            else ChatType.TEXT_PARTNER

    private fun getVideoType(sender: Boolean): Int =
            if (sender) ChatType.VIDEO_YOU
            else ChatType.VIDEO_PARTNER

    companion object {
        /**
         * Page size sent with each conversation message request.
         */
        const val CONVERSATION_MESSAGE_LIMIT = 20
    }
}
