/*
 * Checks ChatAdapter's row rules and ChatViewModel's message handling without opening
 * ChatActivity. The adapter test binds ten hand-built messages, one of each item type, into a
 * RecyclerView hosted by a bare AppCompatActivity. It reads each row's binding class, day header,
 * send time and partner avatar. The view-model test sends files from the app cache and checks the
 * placeholders produced. It then checks how ChatAdapter matches the server's answer to them by
 * local id, and loads two history pages through oldMessageResponse.
 */
package be.weltedex.solucall.ui.chat

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.AppTest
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
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.message.Message
import be.weltedex.solucall.service.model.message.MessageDetail
import be.weltedex.solucall.service.viewModel.ChatViewModel
import be.weltedex.solucall.utils.AutoLinkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Calendar
import java.util.Date

class ChatRulesTest : AppTest() {

    /**
     * Builds a time daysAgo days before now, at the given clock time with zero milliseconds. For
     * example, at(1, 10, 0, 30) is 10:00:30 yesterday in the device's time zone.
     */
    private fun at(daysAgo: Int, hour: Int, minute: Int, second: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Each message has one PNG file and the text "hi". The argument 3 - from is the other of ids 1
     * and 2, so from = 2 gives 1.
     */
    private fun message(type: Int, from: Int, time: Date) = Message(1, time, time,
        listOf(FileResponse(1, "image/png", "a.png", "a.png", "http://localhost/a.png", 10)), from, 1, MessageDetail(1, "hi"), null, 3 - from, null, null, type)

    /** The row's send time, or its partner avatar: null when the row has none. */
    private fun ViewDataBinding.part(suffix: String): View? = javaClass.fields.firstOrNull { it.name.endsWith(suffix) }?.get(this) as View?

    @Test
    fun chatAdapterDrawsEachItemTypeWithDayHeadersAndOneTimePerMinute() {
        // setup() brings the host to resumed, so the list it shows can lay out and bind rows.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ChatAdapter().apply { setAutoLinkUtils(AutoLinkUtils(host)) }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        // Tom is 2 (odd types), Sophie 1 (even types)
        adapter.setNewInstance(mutableListOf(
            message(1, 2, at(1, 10, 0, 0)), message(3, 2, at(1, 10, 0, 30)), message(2, 1, at(1, 10, 0, 45)),
            message(6, 1, at(1, 10, 1, 0)), message(8, 1, at(1, 10, 3, 0)), message(5, 2, at(0, 9, 0, 0)),
            message(7, 2, at(0, 9, 0, 10)), message(9, 2, at(0, 9, 5, 0)), message(10, 1, at(0, 9, 5, 20)), message(4, 1, at(0, 9, 5, 40))))
        val rows = adapter.data.indices.map { list.drawn(it) }

        // The generated binding is a subclass, so superclass names the layout's binding. Traced by
        // type: 1 message, 2 partner message, 3 file, 4 partner file, 5 photo, 6 partner photo, 7
        // multi-photo, 8 partner multi-photo, 9 video, 10 partner video.
        assertEquals(listOf(ItemChatMessageBinding::class, ItemChatFileBinding::class, ItemChatMessagePartnerBinding::class,
            ItemChatPhotoPartnerBinding::class, ItemChatMultiPhotoPartnerBinding::class, ItemChatPhotoBinding::class,
            ItemChatMultiPhotoBinding::class, ItemChatVideoBinding::class, ItemChatVideoPartnerBinding::class, ItemChatFilePartnerBinding::class),
            rows.map { DataBindingUtil.getBinding<ViewDataBinding>(it)!!::class.java.superclass.kotlin })
        // a header on the first row (yesterday) and on the first of today
        assertEquals(listOf(0, 5), rows.indices.filter { rows[it].findViewById<View>(R.id.itemChatHeader).visibility == View.VISIBLE })
        // within a minute of the same sender's previous message: no time, and the partner's avatar kept blank
        assertEquals(listOf(1, 3, 6, 9), rows.indices.filter { i ->
            val b = DataBindingUtil.getBinding<ViewDataBinding>(rows[i])!!
            // The gap to the previous row is checked, not the minute. Row 3 (10:01:00) comes 15 s
            // after row 2 (10:00:45) and is hidden. Row 4 comes 2 min later and shows. Row 8
            // changes sender, so it shows. Row 9 comes 20 s after row 8 and is hidden.
            b.part("SendTime")!!.visibility == View.GONE
        })
        // Rows 3 and 4 are both partner photos. Row 3 is a quick follow-up, so its avatar is
        // INVISIBLE and keeps its space. Row 4 comes 2 min later and is VISIBLE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(3, 4).map { DataBindingUtil.getBinding<ViewDataBinding>(rows[it])!!.part("PartnerAvatar")!!.visibility })
    }

    /**
     * Writes 100 zero bytes into the app cache, so each file exists and has a size.
     */
    private fun cached(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(100)) }

    @Test
    fun chatViewModelSplitsAttachmentsIntoPlaceholdersAndPagesIntoItems() {
        signIn()
        val model = ChatViewModel(RuntimeEnvironment.getApplication(), ApiRepository()).apply { setConversationId(1); setSenderUId(2); setPartnerId(1) }
        // Gives oldMessageResponse an active observer without a lifecycle owner.
        model.oldMessageResponse.observeForever { }

        // the photos in one placeholder, each video and each other file in one of its own, all under one local id
        val placeholders = mutableListOf<Message>()
        // Worked split: a.png and b.png make one type-7 item with 2 files. c.mp4 and d.mp4 each
        // make a type-9 item. e.pdf makes a type-3 item. Five files give four placeholders.
        model.sendAttachmentMessage(listOf("a.png", "b.png", "c.mp4", "d.mp4", "e.pdf").map { cached(it) }) { placeholders += it }
        assertEquals(listOf(7 to 2, 9 to 1, 9 to 1, 3 to 1), placeholders.map { it.itemType to it.files!!.size })
        // Every placeholder keeps id -1 until the server answers.
        assertEquals(setOf(-1), placeholders.map { it.id }.toSet())
        // All four placeholders share one fakeId.
        assertEquals(1, placeholders.map { it.fakeId }.toSet().size)

        // the answer carries that local id: the newest placeholder holding it takes the server's id
        idleUntil { model.sendMessageResponse.value?.status == RequestStatus.SUCCESS }
        // One answer covers all four placeholders, because they went up as one message under one
        // local id.
        val answer = model.sendMessageResponse.value!!.data!!
        val adapter = ChatAdapter().apply { setNewInstance(placeholders.toMutableList()) }
        // Matching is by fakeId alone. An unknown id finds nothing.
        assertTrue(adapter.isExistItemWithFakeId(answer.fakeId))
        assertFalse(adapter.isExistItemWithFakeId("another"))
        adapter.updateMessByFakeId(answer.fakeId, answer)
        // Only the last placeholder takes the server id, and the other three keep -1. The
        // adapter's copied list holds the same Message objects, so the change shows in
        // placeholders.
        assertEquals(listOf(-1, -1, -1, answer.id), placeholders.map { it.id })

        // page 1 is the newest messages; the stored message comes back as the same four items
        model.getConversationMessage(1, 1)
        idleUntil { model.oldMessageResponse.value != null }
        // The five older messages, ids 27 to 31, come first. The stored upload then returns split
        // as before into 7, 9, 9 and 3, each item with the server id.
        assertEquals(listOf(2, 1, 5, 4, 2, 7, 9, 9, 3), model.oldMessageResponse.value!!.map { it.itemType })
        assertEquals(listOf(27, 28, 29, 30, 31) + List(4) { answer.id }, model.oldMessageResponse.value!!.map { it.id })
        // page 2 of Lotte's conversation is its six oldest messages, each placed by its sender
        model.getConversationMessage(2, 2)
        idleUntil { model.oldMessageResponse.value!!.size == 6 }
        // Ids alternate between senders: odd ids come as type 2 (partner text) and even ids as
        // type 1 (own text).
        assertEquals(listOf(1 to 2, 2 to 1, 3 to 2, 4 to 1, 5 to 2, 6 to 1), model.oldMessageResponse.value!!.map { it.id to it.itemType })
    }
}
