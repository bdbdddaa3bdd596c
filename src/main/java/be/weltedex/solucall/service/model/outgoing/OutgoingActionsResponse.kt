/*
 * Models one outgoing action record that Gson builds from JSON, with each SerializedName mapping a
 * JSON key to a property. Read-only derived properties turn raw fields into display text.
 * createdAt becomes a day/month/year hour:minute string. The to and cc fields hold JSON arrays
 * encoded as strings, and they are parsed again on every read and joined with commas.
 */
package be.weltedex.solucall.service.model.outgoing

import android.text.TextUtils

import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.user.UserDetailResponse

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class OutgoingActionsResponse(
        @SerializedName("call_agent")
        val callAgent: String,
        @SerializedName("call_id")
        val callId: Int,
        @SerializedName("created_at")
        val createdAt: Date,
        @SerializedName("id")
        val id: Int,
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("time_local")
        val timeLocal: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("user")
        val user: UserDetailResponse,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("subject")
        val subject: String,
        @SerializedName("from")
        val from: String,
        @SerializedName("to")
        val to: String?,
        @SerializedName("cc")
        val cc: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("media")
        val media: List<FileResponse>?
) : Serializable {
    val addedTime: String
        get() = TimeUtils.date2String(createdAt, "dd/MM/yyyy HH:mm")

    /**
     * For example, to = ["first","second"] gives "first, second", while a null or empty to gives
     * an empty string; sendCC works the same way on cc.
     */
    val sendTo: String
        get() = TextUtils.join(", ", convertSendToToList())

    val sendCC: String
        get() = TextUtils.join(", ", convertSendCCToList())

    /**
     * A new Gson is created on each call, and text that is not a JSON array of strings makes
     * fromJson throw instead of returning an empty list.
     */
    private fun convertSendToToList(): List<String> {
        return if (to.isNullOrEmpty()) ArrayList<String>()
        else Gson().fromJson(to, Array<String>::class.java).asList()
    }

    private fun convertSendCCToList(): List<String> {
        return if (cc.isNullOrEmpty()) ArrayList<String>()
        else Gson().fromJson(cc, Array<String>::class.java).asList()
    }
}
