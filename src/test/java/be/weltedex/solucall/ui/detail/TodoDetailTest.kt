package be.weltedex.solucall.ui.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import be.weltedex.solucall.R
import be.weltedex.solucall.backend.State
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.incomingMessage.MessageType
import be.weltedex.solucall.service.model.todoDetail.NawCaller
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.ui.dialog.AddNewNoteDialog
import be.weltedex.solucall.ui.idleWithClockUntil
import be.weltedex.solucall.ui.main.activity.ViewAllMessageActivity
import be.weltedex.solucall.ui.main.activity.ViewAllNoteActivity
import be.weltedex.solucall.ui.main.activity.ViewAllOutGoingActionsActivity
import be.weltedex.solucall.ui.main.adapter.InComingChatAdapter
import be.weltedex.solucall.ui.main.adapter.TodoDetailNawFormAdapter
import be.weltedex.solucall.ui.main.fragment.todo.TodoDetailFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoHistoryFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.ui.media.PhotoViewActivity
import be.weltedex.solucall.ui.pullToRefresh
import be.weltedex.solucall.ui.shownScreen
import com.bumptech.glide.load.model.GlideUrl
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TodoDetailTest : TodoDetailTestBase() {

    @Test
    fun detailShowsFormsNotesAndActionsWithWorkingLinksAndWalksTheList() {
        val detail = openDetail(5001)
        // openDetail only waits for the caller's name, so the outgoing actions list can still be
        // empty here. Waiting for its three rows keeps the later assertions off a half-loaded
        // screen.
        idleWithClockUntil { detail.findViewById<RecyclerView>(R.id.todoDetail_rv_outGoing).childCount == 3 }

        assertEquals("Joris Mertens", detail.findViewById<TextView>(R.id.todoDetail_tv_value).text.toString())
        // Each row comes back as its shown texts in layout order, so a row reads as [label,
        // value].
        val naw = rows(detail, R.id.todoDetail_rv_nawCaller)
        assertEquals(listOf("Phone", "+32 482 93 16 19"), naw[1])
        // The checkbox answers arrive as separate entries and show as one row joined by ", ", as
        // the processNawCaller test at the end checks.
        assertEquals(listOf("Checkbox", "Existing customer, Call back before noon, Sent photos"), naw.last())
        // This is a membership check rather than an index, so the position of the custom form row
        // does not matter.
        assertTrue(listOf("Alternative number", "+32 499 74 37 14") in rows(detail, R.id.todoDetail_rv_customForm))
        // the newest three of five notes, and "see all"
        val notes = rows(detail, R.id.todoDetail_rv_note)
        // The preview is capped at three rows even though the call has five notes.
        assertEquals(3, notes.size)
        assertTrue(notes[0].containsAll(listOf("Sophie Peeters", "Insurance file number 2024/5531.")))
        assertTrue(notes[2].contains("Tarp placed as temporary fix."))
        assertTrue(detail.findViewById<View>(R.id.todoDetail_tv_seeAllNote).isShown)
        // the newest three of six actions, each with the icon of its type (5 transfer, 4 voicemail, 3 answered)
        val icons = detail.findViewById<RecyclerView>(R.id.todoDetail_rv_outGoing).let { rv ->
            (0 until rv.childCount).map { shadowOf(rv.getChildAt(it).findViewById<ImageView>(R.id.outgoingAction_img_action).drawable).createdFromResId }
        }
        // createdFromResId is the resource the shadow drawable was inflated from. This lets the
        // icon be matched per row without comparing bitmaps.
        assertEquals(listOf(R.drawable.ic_transfers, R.drawable.ic_audio, R.drawable.ic_phone), icons)
        assertTrue(rows(detail, R.id.todoDetail_rv_outGoing)[0].containsAll(listOf("Lotte Maes", "+32 470 11 22 03", "Nina")))
        assertFalse(detail.findViewById<View>(R.id.todoDetail_incomingEmail).isShown)
        assertFalse(detail.findViewById<View>(R.id.todoDetail_rv_message).isShown)

        // a file value opens {filePath}/{value}, which the server serves; a phone value dials; an e-mail value mails
        val nawValues = detail.findViewById<RecyclerView>(R.id.todoDetail_rv_nawCaller)
        // The row is a child index of the recycler, which is only reliable while the rows are laid
        // out on screen.
        fun tapValue(row: Int) = nawValues.getChildAt(row).findViewById<View>(R.id.todoDetail_tv_value).performClick()
        tapValue(4)
        // The file link starts a chooser, so chosen unwraps EXTRA_INTENT to reach the wrapped
        // intent's data URL.
        val file = chosen(shadowOf(main).nextStartedActivity).data.toString()
        assertTrue(file, file.endsWith("/naw/roof-photo.png"))
        // httpStatus makes a real GET request, which proves that the built path exists on the
        // server and is not just well formed.
        assertEquals(200, httpStatus(URL(file)))
        tapValue(1)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // schemeSpecificPart drops the URI scheme and leaves the bare number the row showed.
            assertEquals("+32 482 93 16 19", it.data!!.schemeSpecificPart)
        }
        tapValue(2)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals(listOf("joris.mertens@mail.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }

        // "next" shows the following todo of the list, "previous" comes back
        main.findViewById<View>(R.id.todoNextTask).performClick()
        val next = listed[listed.indexOfFirst { it.id == 5001 } + 1]
        idleWithClockUntil { detail.findViewById<TextView>(R.id.todoDetail_tv_value).text.toString() == next.incomingCall?.caller }
        assertTrue(shownTexts(main.findViewById(R.id.main_toolBar)).contains(next.typeCall))
        // its plain values open nothing, although their rows showed links before
        (nawValues.adapter as TodoDetailNawFormAdapter).data.forEachIndexed { row, value ->
            if (value.type !in listOf("phone", "email", "file")) tapValue(row).also { assertNull(shadowOf(main).nextStartedActivity) }
        }
        main.findViewById<View>(R.id.todoPreviousTask).performClick()
        idleWithClockUntil { detail.findViewById<TextView>(R.id.todoDetail_tv_value).text.toString() == "Joris Mertens" }

        // Back leaves the detail, and none of its pages stays behind
        main.onBackPressed()
        idleWithClockUntil { main.shownScreen is TodoListFragment }
        // fragments() also walks the child fragment managers. A pager page left attached inside
        // another fragment would therefore still be caught.
        assertTrue(fragments().none { it is TodoDetailFragment || it is TodoHistoryFragment })
    }

    @Test
    fun emailCardsOpenTheEmailWithItsAddressesMessageAndAttachments() {
        val detail = openDetail(5002)
        val incoming = detail.findViewById<View>(R.id.todoDetail_incomingEmail)
        assertTrue(incoming.isShown)
        assertTrue(shownTexts(incoming).containsAll(listOf("peter.goossens@mail.example", "Quote for flat roof insulation")))
        assertTrue(shownTexts(detail.findViewById(R.id.todoDetail_outComingEmail)).contains("RE: Quote for flat roof insulation"))

        detail.findViewById<View>(R.id.todoDetail_outComingEmail).performClick()
        // The e-mail screen is a new fragment, so its cc view is looked up through main and may be
        // absent at first.
        idleWithClockUntil { main.findViewById<View>(R.id.outgoingEmail_tv_cc)?.isShown == true }
        assertEquals("tom.janssens@vandamme.example", main.findViewById<TextView>(R.id.outgoingEmail_tv_cc).text.toString())
        main.onBackPressed()
        // After Back the detail is looked up again through detailView(), because its view may have
        // been rebuilt and the old reference would be stale.
        idleWithClockUntil { detailView()?.findViewById<View>(R.id.todoDetail_incomingEmail)?.isShown == true }

        detailView()!!.findViewById<View>(R.id.todoDetail_incomingEmail).performClick()
        // Waiting for both attachment rows also ensures the sender, recipient, subject and body
        // asserted below have loaded.
        idleWithClockUntil { main.findViewById<RecyclerView>(R.id.outgoingEmail_tv_attachment)?.childCount == 2 }
        assertEquals("peter.goossens@mail.example", main.findViewById<TextView>(R.id.outgoingEmail_tv_from).text.toString())
        assertEquals("info@vandamme.example", main.findViewById<TextView>(R.id.outgoingEmail_tv_to).text.toString())
        assertEquals("Quote for flat roof insulation", main.findViewById<TextView>(R.id.outgoingEmail_tv_subject).text.toString())
        // The message body goes into a WebView through loadDataWithBaseURL. The shadow records the
        // last HTML passed in, so no rendering is needed.
        val html = shadowOf(main.findViewById<WebView>(R.id.outgoingEmail_tv_message)).lastLoadDataWithBaseURL.data
        // The HTML entity is still encoded in the data, so the check expects the markup as it was
        // sent.
        assertTrue(html, html.contains("about <b>35 m&sup2;</b>"))
        val attachments = main.findViewById<RecyclerView>(R.id.outgoingEmail_tv_attachment)
        attachments.getChildAt(0).performClick()
        val opened = chosen(shadowOf(main).nextStartedActivity).data.toString()
        assertEquals(200, httpStatus(URL(opened)))
    }

    @Test
    fun socialChatsShowTheirFirstThreeAndAllWithImagesAndFilesFromTheLiveChat() {
        // twelve messages, each on its own day, oldest first: twelve day groups keyed "0" to "11"
        synchronized(backend.state) {
            // These writes add ids 7 to 12 to the call's existing messages. The assertion further
            // down expects ids 1 to 12, so the call already holds ids 1 to 6.
            backend.state.call(1003).socialMessages.apply {
                (7..12).forEach { n -> add(State.SocialMessage().apply { id = n; direction = "incoming"; type = "text"; text = "Message $n"; customer = "Hilde Wouters"; status = "delivered" }) }
                // Each message is dated (13 - id) days ago. Id 1 is 12 days old and id 12 is 1 day
                // old, so id order equals time order and every message falls on a different day.
                forEach { it.createdAt = Date(System.currentTimeMillis() - (13 - it.id) * 86_400_000L) }
            }
        }
        val detail = openDetail(5003)
        // The chat preview also stops at three rows.
        idleWithClockUntil { detail.findViewById<RecyclerView>(R.id.todoDetail_rv_message).childCount == 3 }
        // the chats of twelve days in their order: the preview holds the oldest three
        assertEquals(listOf(1, 2, 3), (detail.findViewById<RecyclerView>(R.id.todoDetail_rv_message).adapter as InComingChatAdapter).data.map { it.id })
        assertTrue(detail.findViewById<View>(R.id.todoDetail_tv_seeAllMessage).isShown)

        detail.findViewById<View>(R.id.todoDetail_tv_seeAllMessage).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ViewAllMessageActivity::class.java.name, intent.component?.className)
        // Robolectric only records started activities. The test therefore builds
        // ViewAllMessageActivity itself from the recorded intent.
        val all = Robolectric.buildActivity(ViewAllMessageActivity::class.java, intent).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.viewAllMessage_rv)
        idleWithClockUntil { list.adapter?.itemCount == 12 }
        // each row shows the part its message type calls for: text, image (with its text) or file
        val messages = (list.adapter as InComingChatAdapter).data
        assertEquals((1..12).toList(), messages.map { it.id })
        // rowAt scrolls each position into view first, so rows that were off screen are bound
        // before their texts are read.
        val rows = (0 until 12).map { rowAt(list, it).let { row ->
            Triple(shownTexts(row), row.findViewById<View>(R.id.chatMessageImage).isShown, row.findViewById<View>(R.id.chatMessageFile).isShown)
        } }
        // The image view is shown exactly for the image messages and hidden for all the others.
        assertEquals(messages.map { it.type == MessageType.IMAGE }, rows.map { it.second })
        // The same rule applies to the file view and file messages.
        assertEquals(messages.map { it.type == MessageType.FILE }, rows.map { it.third })
        assertTrue(rows.flatMap { it.first }.containsAll(listOf("Hi, I asked for a quote for my gutter last week.", "This is the gutter.", "livechat/1/order-form.pdf")))

        // a tap on the image opens the viewer on the live-chat URL, which the server serves
        val imageRow = rowAt(list, messages.indexOfFirst { it.type == MessageType.IMAGE })
        // The viewer is started from the list activity, so the intent is read from all and not
        // from main.
        imageRow.findViewById<View>(R.id.chatMessageImage).performClick()
        val viewer = shadowOf(all).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, viewer.component?.className)
        @Suppress("UNCHECKED_CAST")
        val image = (viewer.getSerializableExtra("key_file_viewer") as List<FileResponse>).single().filePath!!
        // The URL goes through GlideUrl, as the image loader would build it, before the status is
        // fetched.
        assertEquals(200, httpStatus(GlideUrl(image).toURL()))

        // a tap on the file opens it from the live chat
        val fileRow = rowAt(list, messages.indexOfFirst { it.type == MessageType.FILE })
        fileRow.findViewById<View>(R.id.chatMessageFile).performClick()
        val file = chosen(shadowOf(all).nextStartedActivity).data.toString()
        // File links carry the type=file query that the live-chat route uses to serve a file.
        assertTrue(file.endsWith("?type=file"))
        assertEquals(200, httpStatus(GlideUrl(file).toURL()))
        // both address their media by one path segment of URL-safe Base64
        listOf(image, file).forEach { assertTrue(it, Regex(".*/live-chat/image/1/[\\w=-]+(\\?type=file)?").matches(it)) }
    }

    @Test
    fun historyShowsItsEntriesAndPullToRefreshReloadsThem() {
        openDetail(5001)
        // Page 1 of the detail's pager is the history page.
        main.findViewById<ViewPager>(R.id.todoDetail_viewPager).currentItem = 1
        val history = main.findViewById<RecyclerView>(R.id.todoHistory_recyclerView)
        idleWithClockUntil { history.childCount > 0 }
        // The expected count is read from the backend's history entries for call 1001, which is
        // the call behind send id 5001.
        val entries = synchronized(backend.state) { backend.state.histories.count { it.callId == 1001 } }
        assertEquals(entries, history.adapter!!.itemCount)
        val received = synchronized(backend.state) { backend.state.histories.first { it.callId == 1001 && it.action == State.RECEIVED } }
        val last = shownTexts(rowAt(history, entries - 1))
        // The list is newest first, so the last row is the RECEIVED entry. Its first three texts
        // are the date, the time and the action label.
        assertEquals(listOf(format(received.createdAt, "dd/MM/yyyy"), format(received.createdAt, "HH:mm"), "Received"), last.take(3))

        // a colleague adds a note meanwhile; pulling the list down shows it on top
        synchronized(backend.state) {
            // This entry is dated now, so after a refresh it sorts above every seeded entry.
            backend.state.histories.add(State.History().apply {
                id = 99001; callId = 1001; action = State.NOTE_ADDED; fromUserId = 3; createdAt = Date()
            })
        }
        pullToRefresh(main.findViewById(R.id.todoHistory_swipeLayout))
        // The new entry only appears after the pull triggers a reload. Waiting for one more item
        // also waits for the request to finish.
        idleWithClockUntil { history.adapter!!.itemCount == entries + 1 }
        assertTrue(shownTexts(rowAt(history, 0)).containsAll(listOf("Note added", "Lotte Maes")))
        // The spinner must be stopped once the reload ends.
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.todoHistory_swipeLayout).isRefreshing)
    }

    @Test
    fun viewAllNotesListsEveryNoteAddsOneFromItsMenuAndHandsTheListBack() {
        val detail = openDetail(5001)
        detail.findViewById<View>(R.id.todoDetail_tv_seeAllNote).performClick()
        // "See all" is started for a result. The test builds that activity itself and later hands
        // its result back by hand.
        val started = shadowOf(main).nextStartedActivityForResult
        val all = Robolectric.buildActivity(ViewAllNoteActivity::class.java, started.intent).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.viewAllNote_rv)
        idleWithClockUntil { list.adapter?.itemCount == 5 }
        // Row 4 is the oldest of the five notes.
        assertTrue(shownTexts(rowAt(list, 4)).contains("Called the customer back, nobody answered."))

        shadowOf(all).clickMenuItem(R.id.menu_addNew)
        idleWithClockUntil { all.supportFragmentManager.fragments.any { it is AddNewNoteDialog } }
        submitNote(all.supportFragmentManager.fragments.filterIsInstance<AddNewNoteDialog>().single(), "Insurer called back.")
        // The new note is saved through the backend and shows on top of the full list, making six
        // notes.
        idleWithClockUntil { list.adapter!!.itemCount == 6 && shownTexts(rowAt(list, 0)).contains("Insurer called back.") }
        synchronized(backend.state) { assertEquals("Insurer called back.", backend.state.notes.last { it.callId == 1001 }.note) }

        all.finish()
        val result = shadowOf(all)
        assertEquals(152, result.resultCode)
        // receiveResult delivers the finished activity's result to main as Android would. That
        // result is what makes the detail's preview show the new note.
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
        val notes = detail.findViewById<RecyclerView>(R.id.todoDetail_rv_note)
        idleWithClockUntil { shownTexts(notes.getChildAt(0)).contains("Insurer called back.") }
    }

    @Test
    fun viewAllOutgoingActionsShowsEachActionWithTheIconOfItsType() {
        val detail = openDetail(5001)
        detail.findViewById<View>(R.id.todoDetail_tv_seeAllOutGoing).performClick()
        // This screen is started without a result, so nextStartedActivity holds its intent.
        val all = Robolectric.buildActivity(ViewAllOutGoingActionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.viewAllOutGoing_rv)
        idleWithClockUntil { list.adapter?.itemCount == 6 }
        val icons = (0 until 6).map { shadowOf(rowAt(list, it).findViewById<ImageView>(R.id.outgoingAction_img_action).drawable).createdFromResId }
        // newest first: types 5, 4, 3, 2, 1, 0
        assertEquals(listOf(R.drawable.ic_transfers, R.drawable.ic_audio, R.drawable.ic_phone, R.drawable.ic_miss_call, R.drawable.ic_mail, R.drawable.ic_sms), icons)
        // The oldest action, in the last row, shows the caller's phone number.
        assertTrue(shownTexts(rowAt(list, 5)).contains("+32 482 93 16 19"))
    }

    @Test
    fun addNoteRefusesAnEmptyNoteAndThePreviewKeepsTheNewestThreeWithSeeAllBeyond() {
        // call 1002 gets three notes, so its preview is full without "see all"
        synchronized(backend.state) {
            (1..3).forEach { n ->
                backend.state.notes.add(State.Note().apply {
                    // Each seeded note is dated (10 - n) minutes ago. Note 1 is 9 minutes old and
                    // Note 3 is 7 minutes old, so a note added during the test is newer than all
                    // three.
                    id = 99000 + n; callId = 1002; userId = 1; note = "Note $n"; createdAt = Date(System.currentTimeMillis() - (10 - n) * 60_000L)
                })
            }
        }
        val detail = openDetail(5002)
        val notes = detail.findViewById<RecyclerView>(R.id.todoDetail_rv_note)
        idleWithClockUntil { notes.childCount == 3 }
        // With exactly three notes the preview is full, and "see all" stays hidden.
        assertFalse(detail.findViewById<View>(R.id.todoDetail_tv_seeAllNote).isShown)

        detail.findViewById<View>(R.id.todoDetail_tv_addNotes).performClick()
        val dialog = addNoteDialog()
        dialog.requireView().findViewById<View>(R.id.addNewNote_tv_submit).performClick()
        // An empty submit shows a toast. The dialog stays open, so the same instance is used for
        // the real note next.
        assertEquals(main.getString(R.string.add_new_note_empty_note), ShadowToast.getTextOfLatestToast())
        submitNote(dialog, "Note 4")
        idleWithClockUntil { shownTexts(notes.getChildAt(0)).contains("Note 4") }
        assertTrue(shownTexts(notes.getChildAt(0)).contains("Tom Janssens"))
        // The last shown text of each row is the note itself. The three rows show the newest three
        // notes, newest first.
        assertEquals(listOf("Note 4", "Note 3", "Note 2"), (0 until notes.childCount).map { i -> shownTexts(notes.getChildAt(i)).last() })
        // A fourth note now exceeds the preview, so "see all" appears.
        assertTrue(detail.findViewById<View>(R.id.todoDetail_tv_seeAllNote).isShown)
        synchronized(backend.state) {
            // The saved note belongs to call 1002 and to the signed-in user's id.
            backend.state.notes.last().let { assertEquals(listOf(1002, 2, "Note 4"), listOf(it.callId, it.userId, it.note)) }
        }
    }

    @Test
    fun processNawCallerMergesCheckboxesAndKeepsOneEntryPerField() {
        val vm = TodoViewModel(ApiRepository())
        // Six raw entries go in: Name twice, Checkbox three times and Phone once.
        val merged = vm.processNawCaller(raw = listOf(
            NawCaller("Name", "text", "Old name", null), NawCaller("Checkbox", "checkbox", "a", null),
            NawCaller("Phone", "phone", "1", null), NawCaller("Checkbox", "checkbox", "b", null),
            NawCaller("Name", "text", "New name", null), NawCaller("Checkbox", "checkbox", "c", null)
        ))!!
        // Name keeps its first position but takes its last value. The checkbox values are joined
        // in arrival order, and Phone follows.
        assertEquals(listOf("Name" to "New name", "Checkbox" to "a, b, c", "Phone" to "1"), merged.map { it.field to it.newValue })
        // Both an empty list and null produce null, not an empty list.
        assertNull(vm.processNawCaller(raw = emptyList()))
        assertNull(vm.processNawCaller(raw = null))
    }

    /**
     * shownFragment waits until the dialog's view exists and asserts that only one such dialog is
     * present.
     */
    private fun addNoteDialog(): AddNewNoteDialog = shownFragment()

    /** Types [text] into the note dialog and submits it; the dialog closes. */
    private fun submitNote(dialog: AddNewNoteDialog, text: String) {
        // The dialog's view is created after it is shown. Looking up its fields before that would
        // fail.
        idleWithClockUntil { dialog.view != null }
        dialog.requireView().findViewById<EditText>(R.id.addNewNote_edt_content).setText(text)
        dialog.requireView().findViewById<View>(R.id.addNewNote_tv_submit).performClick()
        // The check is != true so that it also passes once the dialog object is gone.
        idleWithClockUntil { dialog.dialog?.isShowing != true }
    }

    /**
     * Formats with the JVM's default locale and time zone, so the expected date and time follow
     * the same settings the test runs under.
     */
    private fun format(date: Date, pattern: String) = java.text.SimpleDateFormat(pattern).format(date)
}
