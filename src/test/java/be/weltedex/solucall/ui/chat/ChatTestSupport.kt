package be.weltedex.solucall.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.backend.Backend
import be.weltedex.solucall.service.model.message.Message
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.main.adapter.ConversationListAdapter
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.selectTab
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Another user of the backend, signed in over HTTP: what they do reaches the app through the backend's socket. */
class Partner(private val backend: Backend, email: String, password: String) {
    private val http = OkHttpClient()
    private var token: String? = null
    val id: Int

    init {
        val login = call("POST", "auth/login", RequestBody.create(MediaType.parse("application/json"),
            JSONObject().put("email", email).put("password", password).put("device_id", "partner").put("token", "").toString()))
        token = login.getString("token")
        id = login.getJSONObject("user").getInt("id")
    }

    /** Stores a text message in the conversation, as the app's send does. */
    fun send(conversationId: Int, toUserId: Int, text: String): JSONObject = call("POST", "chat/messages/store",
        FormBody.Builder().add("local_id", "partner-${System.nanoTime()}").add("conversation_id", "$conversationId")
            .add("to_user_id", "$toUserId").add("from_user_id", "$id").add("message", text).build())

    /** Stores a message carrying the named files, uploaded as the app uploads them (files[i]). */
    fun upload(conversationId: Int, toUserId: Int, files: Map<String, ByteArray>): JSONObject {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("local_id", "partner-${System.nanoTime()}")
            .addFormDataPart("conversation_id", "$conversationId").addFormDataPart("to_user_id", "$toUserId")
            .addFormDataPart("from_user_id", "$id").addFormDataPart("message", "")
        files.entries.forEachIndexed { i, (name, bytes) ->
            body.addFormDataPart("files[$i]", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
        }
        return call("POST", "chat/messages/store", body.build())
    }

    fun deleteConversation(conversationId: Int): JSONObject = call("DELETE", "chat/conversation/delete/$conversationId", null)

    private fun call(method: String, path: String, body: RequestBody?): JSONObject {
        val request = Request.Builder().url(backend.baseUrl() + "api/v1/" + path).method(method, body)
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            val json = JSONObject(response.body()!!.string())
            check(json.getBoolean("success")) { "$path: ${json.optString("message")}" }
            return json.optJSONObject("data") ?: JSONObject()
        }
    }
}

/** MainActivity of the signed-in user on its conversation tab, once its Echo listens on [channels]. */
fun AppTest.openConversationTab(vararg channels: String = arrayOf("notification", "conversationDeletedChannel")): ActivityController<MainActivity> {
    val controller = launchMain()
    selectTab(controller.get(), R.id.main_conversation)
    idleUntil { channels.all { backend.subscribed(it, getTokenWithoutBearer()) } }
    return controller
}

/** The item views of a RecyclerView in adapter order, laid out first. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
    return (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
}

/** The ChatActivity the conversation list opens for a tap on [conversationId]'s row, once it listens on its channel. */
fun AppTest.openChat(conversationId: Int): ChatActivity {
    val main = openConversationTab(*emptyArray()).get()
    val list = main.findViewById<RecyclerView>(R.id.message_rc_conversation)
    val conversations = list.adapter as ConversationListAdapter
    idleUntil { conversations.getConversationItemPosition(conversationId) >= 0 }
    list.rows()[conversations.getConversationItemPosition(conversationId)].findViewById<View>(R.id.conversation_root_foregroundView).performClick()
    val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    idleUntil { backend.subscribed("chat.$conversationId", getTokenWithoutBearer()) && chat.items.isNotEmpty() }
    return chat
}

val ChatActivity.messageList: RecyclerView get() = findViewById(R.id.chat_rv_messages)

/** What the chat's adapter holds, oldest first. */
val ChatActivity.items: List<Message> get() = (messageList.adapter as ChatAdapter).data

/** Row [position] as the adapter draws it, in a holder of its own (the list itself is not scrolled). */
fun RecyclerView.drawn(position: Int): View {
    val adapter = adapter!!
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** Row [position] as the list shows it, scrolled to and laid out, for a tap. */
fun RecyclerView.shown(position: Int): View {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
