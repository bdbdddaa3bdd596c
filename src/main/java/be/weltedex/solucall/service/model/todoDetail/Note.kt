/*
 * Holds one note record parsed from JSON by Gson through the serialized names, and formats its
 * creation time as text for display.
 */
package be.weltedex.solucall.service.model.todoDetail

import be.weltedex.solucall.service.model.user.UserDetailResponse

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Java serialization of a Note also serializes the nested user object.
 */
data class Note(
    @SerializedName("call_agent")
    val callAgent: String,
    @SerializedName("call_agent_id")
    val callAgentId: Int,
    @SerializedName("call_id")
    val callId: Int,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("date")
    val date: String,
    @SerializedName("hour")
    val hour: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("note")
    val note: String,
    @SerializedName("show_time")
    val showTime: Any,
    @SerializedName("type")
    val type: Any,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val user: UserDetailResponse
): Serializable {
    val createdNoteTime: String
        get() {
            // Rebuilt on each read: day, month, four-digit year and 24-hour time, with a null
            // formatter result turned into an empty string.
            return TimeUtils.date2String(createdAt, "dd/MM/yyyy HH:mm") ?: ""
        }
}
