/*
 * Drives the conversation tab of MainActivity against the test backend: what each row shows, how
 * the list follows socket events, how the colleague search opens or creates a conversation, and
 * how deleting a row reaches the server. Each test signs in and opens the tab through
 * openConversationTab, which waits until the socket channels are subscribed before the backend is
 * changed. The backend is then changed either directly inside synchronized(backend.state) or over
 * HTTP through a Partner. Rows are read back through their data binding, and every check waits
 * with idleUntil because loads and socket events arrive asynchronously.
 */
package be.weltedex.solucall.ui.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemConversationListBinding
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.pullToRefresh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ConversationTest : AppTest() {

    /** Name, last message, time and unread dot of each row, in list order. */
    private fun RecyclerView.conversations(): List<List<Any>> = rows().map { row ->
        val b = DataBindingUtil.getBinding<ItemConversationListBinding>(row)!!
        // The unread dot is the only AppCompatImageView among the foreground view's children;
        // single throws if there are none or several, so a changed layout fails the test instead
        // of reading the wrong view.
        val dot = b.conversationRootForegroundView.children.single { it is AppCompatImageView } as ImageView
        listOf(b.conversationTvName.text.toString(), b.conversationTvLastMessage.text.toString(),
            b.conversationTvTime.text.toString(), dot.visibility == View.VISIBLE)
    }

    private fun time(messageId: Int): String {
        // Reads under the lock on backend.state, as every access in these tests does.
        val at: Date = synchronized(backend.state) { backend.state.message(messageId).createdAt }
        // Only the day of year of now and of createdAt are compared. For example, a message
        // created at 14:05 on the current day gives "02:05 PM", and one from an earlier day gives
        // its date as dd/MM/yyyy.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().apply { time = at }.get(Calendar.DAY_OF_YEAR)
        return SimpleDateFormat(if (today) "hh:mm a" else "dd/MM/yyyy").format(at)
    }

    /** Tom's conversation tab, its two conversations loaded. */
    private fun conversationList(): Pair<MainActivity, RecyclerView> {
        signIn()
        val main = openConversationTab().get()
        val list = main.findViewById<RecyclerView>(R.id.message_rc_conversation)
        // The signed-in user's fixture holds exactly two conversations, and the row indexes used
        // below rely on that.
        idleUntil { list.adapter!!.itemCount == 2 }
        return main to list
    }

    @Test
    fun conversationTabListsReloadsAndFollowsTheSocket() {
        val (main, list) = conversationList()
        // Sophie's last message is not read by Tom yet; Lotte's is
        assertEquals(listOf(
            listOf("Sophie Peeters", "Here is the planning for week 12, please check Thursday.", time(31), true),
            listOf("Lotte Maes", "See you tomorrow.", time(25), false)), list.conversations())

        // pull-to-refresh reloads what the server has now
        synchronized(backend.state) { backend.state.message(31).readBy.add(2) }
        // Message 31 is now marked read by user 2 on the server only, so the dot (index 3) can
        // turn off only if the list is really reloaded.
        pullToRefresh(main.findViewById(R.id.message_refresh_conversation))
        idleUntil { list.conversations()[0][3] == false }

        // a file Sophie sends reaches the list through ChatNotification, shown by its label
        val stored = Partner(backend, SOPHIE, SOPHIE_PASSWORD).upload(1, 2, mapOf("offer.pdf" to ByteArray(50)))
        // The message text is empty, so the row shows this formatted attachment label built from
        // the file name.
        val label = main.getString(R.string.conversation_format_attachment_file, "offer.pdf")
        idleUntil { list.conversations()[0][1] == label }
        assertEquals(listOf("Sophie Peeters", label, time(stored.getInt("id")), true), list.conversations()[0])

        // a conversation Lotte deletes leaves the list through ConversationDeleted
        Partner(backend, "lotte.maes@vandamme.example", "lotte123").deleteConversation(2)
        // itemCount drops as soon as the adapter removes the row.
        idleUntil { list.adapter!!.itemCount == 1 }
        // The final check reads the RecyclerView's child views directly rather than the adapter,
        // so the main looper is run on for a second of clock time first, letting delayed work on
        // the list finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Sophie Peeters"),
            list.children.map { DataBindingUtil.getBinding<ItemConversationListBinding>(it)!!.conversationTvName.text.toString() }.toList())
    }

    /** Types into the colleague search as the user does, and waits out its typing delay. */
    private fun MainActivity.search(text: String) {
        findViewById<EditText>(R.id.conversation_edt_search).setText(text)
        // Advances the clock by 500 ms, so the search typed above has run before results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Lays the employee list out first through rows(), so every match has a view to read its name
     * from.
     */
    private fun MainActivity.found(): List<String> = findViewById<RecyclerView>(R.id.conversation_rv_employees).rows()
        .map { it.findViewById<TextView>(R.id.findConversation_tv_name).text.toString() }

    @Test
    fun findingAColleagueOpensOrStartsTheConversation() {
        signIn()
        val main = openConversationTab().get()
        fun openSearch() {
            // Taps the toolbar's search item; the search field only exists after that, hence the
            // wait.
            shadowOf(main).clickMenuItem(R.id.menu_search)
            idleUntil { main.findViewById<View>(R.id.conversation_edt_search) != null }
        }
        fun pick(name: String): ConversationResponse {
            // Searches by first name only, then waits until exactly that one colleague is listed.
            main.search(name.substringBefore(' '))
            idleUntil { main.found() == listOf(name) }
            main.findViewById<RecyclerView>(R.id.conversation_rv_employees).rows().single().performClick()
            idleUntil { shadowOf(main).peekNextStartedActivity() != null }
            // nextStartedActivity consumes the intent, so the null check after the first pick sees
            // only activities started after it.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, started.component?.className)
            return started.getSerializableExtra(ChatActivity.KEY_CONVERSATION) as ConversationResponse
        }
        openSearch()
        main.search("Pie")
        idleUntil { main.found() == listOf("Pieter Claes") }
        // Clearing the text must empty the results, not list every colleague.
        main.search("")
        assertEquals(emptyList<String>(), main.found())

        // Sophie: the conversation Tom has with her opens, and once only
        assertEquals(1, pick("Sophie Peeters").id)
        // Nothing further was started, so one tap opened exactly one ChatActivity.
        assertNull(shadowOf(main).nextStartedActivity)

        // Pieter: the server starts a conversation, which opens
        openSearch()
        val created = pick("Pieter Claes")
        // The new conversation is with user 4, and the server now holds a conversation between
        // users 2 and 4 with the same id.
        assertEquals(4, created.userId)
        assertEquals(created.id, synchronized(backend.state) { backend.state.conversationBetween(2, 4)?.id })
    }

    @Test
    fun deletingAConversationRemovesItsRowAndTheServerCopy() {
        val (_, list) = conversationList()
        // Row 1 is the second conversation, the one stored as conversation 2, which the server
        // check below expects to be gone.
        list.rows()[1].findViewById<View>(R.id.conversation_img_delete).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Removal happens only after the confirmation dialog's remove button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmRemoveConversation_btn_remove).performClick()

        idleUntil { synchronized(backend.state) { backend.state.conversation(2) == null } }
        // Waits for the dialog to close as well, so that the list is read only after the removal
        // has gone through.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(listOf("Sophie Peeters"), list.conversations().map { it[0] })
    }
}
