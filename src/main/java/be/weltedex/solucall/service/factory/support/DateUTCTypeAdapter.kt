/*
 * Converts Date values to and from JSON strings in day/month/year form, read and written in the
 * Asia/Ho_Chi_Minh zone, with one formatter per adapter instance serving both directions.
 */
package be.weltedex.solucall.service.factory.support

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUTCTypeAdapter : TypeAdapter<Date>() {

    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("Asia/Ho_Chi_Minh")
    }

    /**
     * A string that does not parse makes runCatching yield null instead of throwing; a JSON null
     * is consumed so the reader stays in step.
     */
    override fun read(input: JsonReader?) = runCatching {
        if (input == null) return@runCatching null
        if (input.peek() != JsonToken.NULL){
            val date = input.nextString()
            return@runCatching format.parse(date)
        } else {
            input.nextNull()
            return@runCatching null
        }
    }.getOrNull()

    override fun write(out: JsonWriter?, value: Date?) {
        if (value != null && out != null) out.value(format.format(value))
    }
}
