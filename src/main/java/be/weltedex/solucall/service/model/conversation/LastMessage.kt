/*
 * Gson-mapped last message of a conversation, holding reader ids, optional text and files, and a
 * creation date that getCreatedTime turns into a display string.
 */
package be.weltedex.solucall.service.model.conversation

import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.utils.extensions.getAtStartOfDay
import be.weltedex.solucall.utils.extensions.isToday
import be.weltedex.solucall.utils.extensions.now

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class LastMessage(
    @SerializedName("id")
    val id: Int,

    @SerializedName("read_by")
    val readBy: List<Int>,

    @SerializedName("text")
    val text: String?,

    @SerializedName("time")
    val createdAt: Date,

    @SerializedName("files")
    val files: List<FileResponse>?
) : Serializable {
    /**
     * Shows the time of day (hh:mm a) for messages created today,
     * otherwise the date (dd/MM/yyyy).
     */
   fun getCreatedTime(): String {
        // The calendar from now() gets createdAt as its time, so the check below is about the
        // message's day.
        val calendar = now()
        calendar.time = createdAt

        // The start of the message's day is what isToday checks; a message at 14:05 today shows as
        // 02:05 PM, and an older one shows as its dd/MM/yyyy date.
        return if (isToday(getAtStartOfDay(calendar))) {
            TimeUtils.date2String(createdAt, "hh:mm a")
        } else {
            TimeUtils.date2String(createdAt, "dd/MM/yyyy")
        }
    }
}
