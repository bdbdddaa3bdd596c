/*
 * Streams a JSON object whose every field holds a list of IncomingMessage into a map from field
 * name to list. Each list is decoded by a private Gson that registers GsonUTCDateAdapter for Date.
 */
package be.weltedex.solucall.service.factory.support

import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

class IncomingMessageTypeAdapter : TypeAdapter<Map<String, List<IncomingMessage>>>() {

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
            .create()
    }

    private val chatListType = object : TypeToken<List<IncomingMessage>>() {}.type

    override fun write(out: JsonWriter?, value: Map<String, List<IncomingMessage>>?) {

        value?.let {
            out?.beginArray()

            out?.endArray()
        }
    }

    /**
     * A null reader or a JSON null gives null, and an empty object gives an empty map. Any
     * exception while reading is swallowed by runCatching and also returns null, discarding
     * entries already read.
     */
    override fun read(`in`: JsonReader?): Map<String, List<IncomingMessage>>? {
        val hashMap = hashMapOf<String, List<IncomingMessage>>()

        return runCatching {
            `in`?.let {
                if (it.peek() != JsonToken.NULL) {
                    `in`.beginObject()
                    // Each entry is a key and its message list, read as IncomingMessageAdapter reads them.
                    while (`in`.hasNext()) {
                        // Gson reads the list straight from the shared stream, leaving the reader
                        // at the next name; a repeated name keeps the last list.
                        hashMap[`in`.nextName()] = gson.fromJson(`in`, chatListType)
                    }
                    `in`.endObject()
                    return hashMap
                } else {
                    `in`.nextNull()
                    null
                }
            }
        }.getOrNull()
    }
}
