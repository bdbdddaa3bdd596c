/*
 * Turns a JSON object holding an "incomingChats" array and a "currentKey" number into ChatSocials,
 * mapping each chat key to its list of IncomingMessage. Each list is decoded by a private Gson
 * that registers GsonUTCDateAdapter for Date.
 */
package be.weltedex.solucall.service.factory.support

import be.weltedex.solucall.service.model.incomingMessage.ChatSocials
import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

class IncomingMessageAdapter : JsonDeserializer<ChatSocials> {

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
            .create()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatSocials? = runCatching {
        // A missing or non-object root, or a missing array, returns null; a missing currentKey
        // becomes 0, and any other exception also ends as null through getOrNull.
        val jsonObject = json?.asJsonObject ?: return null
        val jsonArray = jsonObject.get("incomingChats")?.asJsonArray ?: return null
        val socketKey = jsonObject.get("currentKey")?.asInt ?: 0

        val incomingMessages = LinkedHashMap<String, List<IncomingMessage>>()

        val chatListType = object : TypeToken<List<IncomingMessage>>() {}.type

        // Keys from all array elements go into one insertion-ordered map, so a key repeated later
        // replaces the earlier list.
        for (i in 0 until jsonArray.size()) {
            val jsonChatObject = jsonArray[i]?.asJsonObject

            jsonChatObject?.entrySet()?.forEach { entry ->
                incomingMessages[entry.key] = gson.fromJson(entry.value.toString(), chatListType)
            }
        }

        return ChatSocials(incomingMessages, socketKey)
    }.getOrNull()
}
