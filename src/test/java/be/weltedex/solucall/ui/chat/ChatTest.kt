/*
 * Runs ChatActivity against the in-process backend. It covers the first page with day headers and
 * read marks, older pages, sending text through a placeholder, partner messages arriving while the
 * chat is open, and attaching through the pickers. It also covers the size limits and opening or
 * downloading received media. The tests compare chat.items with the backend's stored messages,
 * read under synchronized(backend.state). They drive the UI by clicks, Robolectric's
 * started-activity and permission shadows, and popupItem. A Partner sends and uploads as the other
 * user.
 */
package be.weltedex.solucall.ui.chat

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.backend.State
import be.weltedex.solucall.databinding.ItemChatMessagePartnerBinding
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.ui.main.adapter.PhotoViewerAdapter
import be.weltedex.solucall.ui.media.PhotoViewActivity
import be.weltedex.solucall.ui.media.VideoPlayerActivity
import be.weltedex.solucall.widget.imageView.RoundedSquareImageView
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChatTest : AppTest() {

    /**
     * Sorts by createdAt, then id, so messages sharing a timestamp keep a fixed order to compare
     * with the chat's list.
     */
    private fun stored(conversationId: Int): List<State.ChatMessage> = synchronized(backend.state) {
        backend.state.messages.filter { it.conversationId == conversationId }.sortedWith(compareBy({ it.createdAt }, { it.id }))
    }

    private fun files(message: State.ChatMessage): List<String> = synchronized(backend.state) {
        // single throws if a file id matches no stored record or several. Each entry reads as
        // "front.png image/png".
        message.fileIds.map { id -> backend.state.files.single { it.id == id }.let { "${it.originalName} ${it.mime}" } }
    }

    /**
     * Gives the same dd/MM/yyyy text as the day header, so equal strings mean the same calendar
     * day.
     */
    private fun day(date: Date) = SimpleDateFormat("dd/MM/yyyy").format(date)

    private fun ChatActivity.type(text: String) {
        findViewById<EditText>(R.id.chat_edt_messageContent).setText(text)
        // The placeholder is added inside this click, so chat.items.last() can be read right after
        // type returns.
        findViewById<View>(R.id.chat_img_send).performClick()
    }

    @Test
    fun chatShowsTheLastPageWithDayHeadersThenOlderPagesAndMarksTheLastMessageRead() {
        // Clears user 2's read mark on message 25, so the wait below proves that opening the chat
        // sets it again.
        synchronized(backend.state) { backend.state.message(25).readBy.remove(2) }
        signIn()
        val chat = openChat(2)
        val all = stored(2)
        // The first page is the newest 20 stored messages, in stored order.
        assertEquals(all.takeLast(20).map { it.id }, chat.items.map { it.id })
        idleUntil { synchronized(backend.state) { 2 in backend.state.message(25).readBy } }

        // a day header above the first message of each day (the first row: unless it is today)
        chat.items.forEachIndexed { i, message ->
            val header = chat.messageList.drawn(i).findViewById<View>(R.id.itemChatHeader)
            // Row 0 is compared with today, so it shows a header only when its message is from an
            // earlier day.
            val previousDay = if (i == 0) day(Calendar.getInstance().time) else day(chat.items[i - 1].date)
            assertEquals("row $i", day(message.date) != previousDay, header.visibility == View.VISIBLE)
            // The header text is the message's dd/MM/yyyy day.
            if (header.visibility == View.VISIBLE) assertEquals(day(message.date), header.findViewById<TextView>(R.id.itemChat_tv_header).text.toString())
        }

        // scrolling up loads the older page; it is short, and no further page follows
        chat.messageList.shown(0)
        // The older page adds 6 items to the 20 already shown.
        idleUntil { chat.items.size == 26 }
        // Two more scrolls to the top must add nothing. Any repeated page would appear as
        // duplicate ids in the comparison below.
        chat.messageList.shown(0)
        chat.messageList.shown(0)
        idleUntil { true }
        assertEquals(all.map { it.id }, chat.items.map { it.id })
    }

    @Test
    fun sendingTextShowsItAtOnceAndTakesTheServerId() {
        signIn()
        val chat = openChat(1)
        val before = chat.items.size
        // Text made only of spaces is dropped: no item is added and the backend still holds 5
        // messages.
        chat.type("   ")
        idleUntil { true }
        assertEquals(before, chat.items.size)
        assertEquals(5, stored(1).size)

        chat.type("On my way")
        val placeholder = chat.items.last()
        // The placeholder is an own text item (type 1) with id -1 and the typed text.
        assertEquals(listOf(-1, 1, "On my way"), listOf(placeholder.id, placeholder.itemType, placeholder.message?.text))
        // The same Message object takes the server id in place, so the test waits on the
        // placeholder itself.
        idleUntil { placeholder.id != -1 }
        val sent = stored(1).last()
        // The stored message went from user 2 to user 1 with the typed text, and its id is the one
        // the placeholder took.
        assertEquals(listOf(sent.id, "On my way", 2, 1), listOf(placeholder.id, sent.text, sent.fromUserId, sent.toUserId))

        // a message the server refuses says so
        synchronized(backend.state) { backend.state.conversations.removeIf { it.id == 1 } }
        // With conversation 1 removed from the backend, the next send fails and the backend's
        // error text shows in a dialog.
        chat.type("Still there?")
        idleUntil { latestDialogTexts().contains("Conversation not found.") }
    }

    @Test
    fun partnerMessagesArriveOverTheSocketAndOwnEchoesShowOnce() {
        signIn()
        val chat = openChat(1)
        chat.type("Hello Sophie")
        // Waits for the own message's server id before the partner answers, so the count below
        // tests that no second row appears for it.
        idleUntil { chat.items.last().id != -1 }
        val sophie = Partner(backend, SOPHIE, SOPHIE_PASSWORD)
        val answer = sophie.send(1, 2, "Hi Tom")
        idleUntil { chat.items.last().message?.text == "Hi Tom" }

        // The partner's message shows as type 2, with the id the backend gave it.
        assertEquals(listOf(answer.getInt("id"), 2), chat.items.last().let { listOf(it.id, it.itemType) })
        assertEquals(1, chat.items.count { it.message?.text == "Hello Sophie" })
        // A message received while the chat is open gets marked read by user 2 on the backend.
        idleUntil { synchronized(backend.state) { 2 in backend.state.message(answer.getInt("id")).readBy } }

        // her quick follow-up hides its time and avatar; the same row rebound to her first message of a day shows them again
        sophie.send(1, 2, "Are you there?")
        idleUntil { chat.items.last().message?.text == "Are you there?" }
        val adapter = chat.messageList.adapter as ChatAdapter
        // One holder of row 0's view type, bound by hand to two positions in turn to test reuse.
        val row = adapter.createViewHolder(chat.messageList, adapter.getItemViewType(0))
        // the recycler forgets a pooled row's adapter, so that the next bind places it anew
        val pooled = RecyclerView.ViewHolder::class.java.getDeclaredField("mBindingAdapter").apply { isAccessible = true }
        // Returns the send-time and avatar visibility after binding position into the shared
        // holder.
        fun shown(position: Int) = adapter.bindViewHolder(row.also { pooled.set(it, null) }, position).let {
            (row.dataBinding as ItemChatMessagePartnerBinding).run { listOf(itemChatImgPartnerSendTime.visibility, itemChatImgPartnerAvatar.visibility) }
        }
        // The last item is the partner's quick follow-up: its time is GONE and its avatar
        // INVISIBLE.
        assertEquals(listOf(View.GONE, View.INVISIBLE), shown(chat.items.lastIndex))
        // Binding the same holder to position 0 brings both back to VISIBLE, so the binder sets
        // both states and does not only hide them.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), shown(0))
    }

    @Test
    fun gridPhotosReusedForAnotherMessageRoundOnlyTheirNewOuterCorners() {
        val photos = ChatPhotoAdapter()
        val grid = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = GridLayoutManager(context, 3); adapter = photos }
        // Reads the view's radii array. Entries 0, 2, 4 and 6 are taken as corners 0 to 3, and a
        // corner counts as rounded when its entry is above 0.
        val radii = RoundedSquareImageView::class.java.getDeclaredField("radii").apply { isAccessible = true }
        fun corners(count: Int): List<List<Int>> {
            photos.setNewInstance(MutableList(count) { FileResponse(it, "image/png", null, "$it.png", null, null) })
            // For each drawn row, lists the corner indices that are rounded.
            return grid.rows().map { (radii.get(it.findViewById(R.id.itemChat_img_multiPhoto)) as FloatArray).let { r -> (0..3).filter { r[it * 2] > 0f } } }
        }
        // Two photos: item 0 rounds corners 0 and 3, and item 1 rounds 1 and 2. Five photos reuse
        // those holders, and items 0 to 4 round [0], [], [1, 2], [3] and [2]. Corners from the
        // first binding must not carry over.
        assertEquals(listOf(listOf(0, 3), listOf(1, 2)), corners(2))
        // rows of 3 and 2, two of them the rows drawn before
        assertEquals(listOf(listOf(0), listOf(), listOf(1, 2), listOf(3), listOf(2)), corners(5))
    }

    /** A file the document picker hands over: a content Uri of the app's FileProvider. */
    private fun picked(name: String, size: Long): Uri {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "picked/$name").apply { parentFile!!.mkdirs() }
        // setLength sets the file's size without writing content, so a file of more than 10 MB
        // costs nothing to make.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        // The Uri uses the authority in the content_provider string, as the app's own provider
        // expects.
        return FileProvider.getUriForFile(context, context.getString(R.string.content_provider), file)
    }

    /** Attach, one of the three pickers, and the document picker's answer with [uris]. */
    private fun ChatActivity.attach(picker: Int, mime: String, vararg uris: Uri) {
        findViewById<View>(R.id.chat_img_attach).performClick()
        // The pickers are offered in a dialog, so the test waits for it to show before reading its
        // grid.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val grid = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<RecyclerView>(R.id.md_recyclerview_content)
        grid.rows()[picker].performClick()
        val request = shadowOf(this).nextStartedActivityForResult.intent
        // The started intent wraps the ACTION_OPEN_DOCUMENT request in EXTRA_INTENT, so the inner
        // one is checked.
        val document = request.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT, mime, true),
            listOf(document.action, document.type, document.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)))
        val answer = Intent()
        // One pick comes back in data and several in clipData, as the document picker returns
        // them.
        if (uris.size == 1) answer.data = uris[0]
        else answer.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Delivers the result to the activity as if the picker had returned.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, answer)
    }

    @Test
    fun attachmentsAreUploadedAndShownByTheirType() {
        signIn()
        val chat = openChat(1)
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // two photos: one message, its photos in a grid
        chat.attach(0, "image/*", picked("front.png", 2_000), picked("back.png", 3_000))
        // The two photos show at once as one type-7 item holding both files, before the upload
        // finishes.
        assertEquals(listOf(7, 2), chat.items.last().let { listOf(it.itemType, it.files!!.size) })
        // Waits until the backend holds a sixth message and the chat's last item has taken its id.
        idleUntil { stored(1).size == 6 && chat.items.last().id == stored(1).last().id }
        assertEquals(listOf("front.png image/png", "back.png image/png"), files(stored(1).last()))

        // a photo, a video and a file from the file picker: one upload, shown as three items
        chat.attach(2, "*/*", picked("one.png", 1_000), picked("clip.mp4", 4_000), picked("plan.pdf", 1_572_864))
        // Three files from the file picker become three items: photo (5), video (9) and file (3).
        assertEquals(listOf(5, 9, 3), chat.items.takeLast(3).map { it.itemType })
        // They go up as one upload, so the stored count rises by only one, to 7.
        idleUntil { stored(1).size == 7 }
        assertEquals(listOf("one.png image/png", "clip.mp4 video/mp4", "plan.pdf application/pdf"), files(stored(1).last()))
        val file = chat.messageList.drawn(chat.items.lastIndex)
        assertEquals("plan.pdf", file.findViewById<TextView>(R.id.itemChat_tv_fileName).text.toString())
        // 1_572_864 bytes is exactly 1.5 × 1_048_576, so it is shown through
        // format_file_size_to_mb.
        assertEquals(chat.getString(R.string.format_file_size_to_mb, ConvertUtils.byte2MemorySize(1_572_864, MemoryConstants.MB)),
            file.findViewById<TextView>(R.id.itemChat_tv_fileSize).text.toString())

        // a photo sent from here is still a local file, which its viewer cannot download
        chat.messageList.shown(chat.items.indexOfLast { it.itemType == 7 }).findViewById<RecyclerView>(R.id.itemChat_rv_photos).rows()[0].performClick()
        // The viewer is built from the started intent, because Robolectric records starts without
        // running them.
        val viewer = Robolectric.buildActivity(PhotoViewActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        viewer.findViewById<View>(R.id.photoViewer_img_more).performClick()
        // Popup entry 0 is the one that downloads in photosOpenInTheViewerAndVideosInThePlayer.
        popupItem(0).performClick()
        idleUntil { latestDialogTexts().contains(chat.getString(R.string.chat_message_can_not_get_file)) }
        // nor can the file sent from here
        val viewerDialog = ShadowDialog.getLatestDialog()
        // Opens the menu of the last item, the sent file, and picks the same entry.
        chat.messageList.shown(chat.items.lastIndex).findViewById<View>(R.id.itemChat_img_fileMore).performClick()
        popupItem(0).performClick()
        // The viewer's dialog already has this text, so the wait also requires a newer dialog.
        idleUntil { ShadowDialog.getLatestDialog() !== viewerDialog && latestDialogTexts().contains(chat.getString(R.string.chat_message_can_not_get_file)) }
    }

    @Test
    fun filesOver10MbAreRefusedWithTheirMessage() {
        signIn()
        val chat = openChat(1)
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val items = chat.items.size
        // 10_485_761 is one byte over 10 × 1_048_576. A single oversized file gets the singular
        // message.
        chat.attach(2, "*/*", picked("big.pdf", 10_485_761))
        assertTrue(latestDialogTexts().contains(chat.getString(R.string.chat_message_file_large_than_10mb)))
        // One video is exactly 10_485_760 bytes and one a byte over. The plural message shows for
        // the pick.
        chat.attach(1, "video/*", picked("small.mp4", 10_485_760), picked("big.mp4", 10_485_761))
        assertTrue(latestDialogTexts().contains(chat.getString(R.string.chat_message_files_large_than_10mb)))
        idleUntil { true }
        // No item was added and the backend still holds 5 messages, so the oversized picks sent
        // nothing, not even the file within the limit.
        assertEquals(items, chat.items.size)
        assertEquals(5, stored(1).size)
    }

    /** The addresses the DownloadManager was handed. */
    private fun downloads(context: Context) =
        shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).let { dm ->
            (0 until dm.requestCount).map { shadowOf(dm.getRequest(it.toLong())).uri.toString() }
        }

    /**
     * Takes the app's latest PopupWindow and returns its list row at position.
     */
    private fun popupItem(position: Int): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        .findViewById<RecyclerView>(R.id.popupSelectedItem_rv).rows()[position]

    @Test
    fun photosOpenInTheViewerAndVideosInThePlayer() {
        // The partner uploads two photos and a video into conversation 1 before sign-in, so they
        // are on the first page.
        val sent = Partner(backend, SOPHIE, SOPHIE_PASSWORD)
            .upload(1, 2, linkedMapOf("a.png" to ByteArray(10), "b.png" to ByteArray(20), "clip.mp4" to ByteArray(30)))
        // file_path of each uploaded file, in the order linkedMapOf kept.
        val (a, b, clip) = (0 until 3).map { sent.getJSONArray("files").getJSONObject(it).getString("file_path") }
        signIn()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val chat = openChat(1)
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Sophie's message: its photos in a grid, its video on its own
        assertEquals(listOf(8, 10), chat.items.takeLast(2).map { it.itemType })

        // the second photo of the grid opens the viewer on it; a swipe shows the other, whose menu downloads it
        chat.messageList.shown(chat.items.size - 2).findViewById<RecyclerView>(R.id.itemChat_rv_photos).rows()[1].performClick()
        // Tapping b opens the viewer with the tapped photo first, giving [b, a].
        val viewer = Robolectric.buildActivity(PhotoViewActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val pager = viewer.findViewById<ViewPager2>(R.id.photoViewer_viewPager)
        assertEquals(listOf(b, a), (pager.adapter as PhotoViewerAdapter).data.map { it.filePath })
        // Moving to page 1 makes the menu act on a.
        pager.currentItem = 1
        viewer.findViewById<View>(R.id.photoViewer_img_more).performClick()
        popupItem(0).performClick()
        idleUntil { downloads(viewer).isNotEmpty() }
        // Only a reached the DownloadManager, so the download follows the current page and not the
        // one first tapped.
        assertEquals(listOf(a), downloads(viewer))

        // the video opens in the player
        chat.messageList.shown(chat.items.lastIndex).findViewById<View>(R.id.itemChat_rootContent).performClick()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The player's current item is the uploaded video's file_path.
        assertEquals(clip, player.findViewById<PlayerView>(R.id.videoPlayer).player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun filesOpenInThePlatformViewerAndDownloadOnceStorageIsAllowed() {
        signIn()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val chat = openChat(1)
        // The first partner file item (type 4) in the chat.
        val position = chat.items.indexOfFirst { it.itemType == 4 }
        // The address the backend serves this stored file from.
        val pdf = backend.baseUrl() + "uploads/chat/1/planning-week-12.pdf"
        chat.messageList.shown(position).findViewById<View>(R.id.itemChat_rootContent).performClick()
        val chooser = shadowOf(chat).nextStartedActivity
        // Tapping a file row opens a chooser around ACTION_VIEW on the remote address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_VIEW, pdf), listOf(view.action, view.dataString))

        fun download() {
            chat.messageList.shown(position).findViewById<View>(R.id.itemChat_img_fileMore).performClick()
            popupItem(0).performClick()
            idleUntil { true }
        }
        // storage refused: the reason shows and nothing is downloaded
        download()
        // Robolectric shows no permission dialog, so the test answers the last request itself,
        // denying every permission asked.
        val asked = shadowOf(chat).lastRequestedPermission
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleUntil { latestDialogTexts().contains(chat.getString(R.string.chat_message_not_grant_permission)) }
        // After the refusal no request reached the DownloadManager.
        assertEquals(emptyList<String>(), downloads(chat))
        // storage allowed: the DownloadManager gets the file
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With both storage permissions granted, the same menu entry downloads the file.
        download()
        idleUntil { downloads(chat).isNotEmpty() }
        // Exactly one request was made: the pdf's address.
        assertEquals(listOf(pdf), downloads(chat))
    }
}
