package be.weltedex.solucall.service.factory.support

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the server's timestamps. The server writes "yyyy-MM-dd HH:mm:ss" in its local
 * zone, which is taken to be the device's default zone. ISO-8601 ("2021-09-01T10:00:00",
 * optionally with a fraction and a zone such as "Z" or "+02:00") and "dd/MM/yyyy[ HH:mm[:ss]]"
 * are read as well; a value without a zone is in the default zone. Dates are written as
 * "yyyy-MM-dd HH:mm:ss". A value that does not parse gives null instead of failing the document.
 */
class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        src?.let { JsonPrimitive(SimpleDateFormat(SERVER_FORMAT, Locale.US).format(it)) }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? =
        runCatching {
            if (json == null || !json.isJsonPrimitive) return null
            parse(json.asString.trim())
        }.getOrNull()

    private fun parse(value: String): Date? {
        ISO_DATE.matchEntire(value)?.let { match ->
            val g = match.groupValues
            val zone = zoneOf(g[8])
            return toDate(zone, g[1], g[2], g[3], g[4], g[5], g[6], g[7])
        }
        DAY_FIRST_DATE.matchEntire(value)?.let { match ->
            val g = match.groupValues
            return toDate(TimeZone.getDefault(), g[3], g[2], g[1], g[4], g[5], g[6], "")
        }
        return null
    }

    /**
     * Empty fields count as 0. The calendar is strict, so "2021-02-30" gives null.
     */
    private fun toDate(
        zone: TimeZone, year: String, month: String, day: String,
        hour: String, minute: String, second: String, fraction: String
    ): Date? = runCatching {
        Calendar.getInstance(zone).apply {
            isLenient = false
            clear()
            set(year.toInt(), month.toInt() - 1, day.toInt(), hour.toIntOrZero(), minute.toIntOrZero(), second.toIntOrZero())
            // only milliseconds are kept, so ".123456" becomes 123 ms
            set(Calendar.MILLISECOND, fraction.take(3).padEnd(3, '0').toInt())
        }.time
    }.getOrNull()

    private fun zoneOf(designator: String): TimeZone = when {
        designator.isEmpty() -> TimeZone.getDefault()
        designator == "Z" -> TimeZone.getTimeZone("UTC")
        else -> {
            val digits = designator.substring(1).replace(":", "")
            val hours = digits.take(2)
            val minutes = digits.drop(2).ifEmpty { "00" }
            TimeZone.getTimeZone("GMT${designator[0]}$hours:$minutes")
        }
    }

    private fun String.toIntOrZero() = if (isEmpty()) 0 else toInt()

    companion object {
        private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /** yyyy-MM-dd, then optionally " HH:mm[:ss[.fraction]]" or "THH:mm...", then a zone. */
        private val ISO_DATE = Regex(
            "(\\d{4})-(\\d{2})-(\\d{2})(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?"
        )

        /** dd/MM/yyyy, then optionally " HH:mm[:ss]". */
        private val DAY_FIRST_DATE = Regex(
            "(\\d{2})/(\\d{2})/(\\d{4})(?:\\s+(\\d{2}):(\\d{2})(?::(\\d{2}))?)?"
        )
    }
}
