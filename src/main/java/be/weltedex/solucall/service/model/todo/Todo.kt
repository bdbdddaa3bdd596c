package be.weltedex.solucall.service.model.todo

import be.weltedex.solucall.service.model.channel.ChannelResponse
import be.weltedex.solucall.service.model.history.IncomingCall

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class Todo(
        @SerializedName("archived_by")
        val archivedBy: String,
        @SerializedName("clip_info")
        val clipInfo: String,
        @SerializedName("date_and_hour")
        val dateAndHour: Date?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("request_by")
        val requestBy: String,
        @SerializedName("alias_agent")
        val aliasAgent: AliasAgent? = null,
        @SerializedName("type_call")
        val typeCall: String,
        @SerializedName("send_to")
        val sendTo: String,
        @SerializedName("sent_by")
        val sentBy: String,
        @SerializedName("incoming_call_id")
        val incomingCallId: Int,
        @SerializedName("incoming_call")
        val incomingCall: IncomingCall?,
        @SerializedName("channel")
        val channel: ChannelResponse?
) : Serializable {
    /**
     * Formats dateAndHour as day/month/year hour:minute, for example 05/03/2021 14:07, and the
     * elvis operator falls back to an empty string when the formatter returns null.
     */
    val sendTime: String
        get() = TimeUtils.date2String(dateAndHour, "dd/MM/yyyy HH:mm") ?: ""

    /**
     * Empty when either aliasAgent or its alias is null.
     */
    val alias: String
        get() = aliasAgent?.alias ?: ""
}
