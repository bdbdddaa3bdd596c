/*
 * Holds one incoming-call record as Gson reads it from JSON, with each @SerializedName key mapping
 * a snake_case field onto a Kotlin property. Flags and statuses stay raw Int codes, and every
 * timestamp stays an unparsed String, so callers must compare and format them themselves.
 */
package be.weltedex.solucall.service.model.history

import be.weltedex.solucall.service.model.Company
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets a whole record be written with Java serialization. That only
 * succeeds if Company, TypeCallResponse and whatever object Gson puts in refMemo are serializable
 * too. Company is the only field typed nullable, and refMemo, typed Any, takes whatever JSON shape
 * arrives.
 */
data class IncomingCall(
    @SerializedName("action")
    val action: Int,
    @SerializedName("caller")
    val caller: String,
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("clip_info")
    val clipInfo: String,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("company")
    val company: Company?,
    @SerializedName("counter_status")
    val counterStatus: Int,
    @SerializedName("counter_time")
    val counterTime: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("has_to_solucall")
    val hasToSolucall: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("incoming_call_time_end")
    val incomingCallTimeEnd: String,
    @SerializedName("incoming_call_time_start")
    val incomingCallTimeStart: String,
    @SerializedName("is_picked_up")
    val isPickedUp: Int,
    @SerializedName("last_type_call")
    val lastTypeCall: Int,
    @SerializedName("ref_memo")
    val refMemo: Any,
    @SerializedName("send_to")
    val sendTo: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("type_call")
    val typeCall: TypeCallResponse,
    @SerializedName("type_call_id")
    val typeCallId: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("wait_time")
    val waitTime: Int,
    @SerializedName("wait_time_end")
    val waitTimeEnd: String,
    @SerializedName("wait_time_start")
    val waitTimeStart: String,
    @SerializedName("wait_time_status")
    val waitTimeStatus: Int
) : Serializable
