package be.weltedex.solucall.service.model.todoDetail

import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import be.weltedex.solucall.utils.TodoStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Yes/no flags such as is_picked_up arrive as Int, not Boolean. Because refMemo is typed Any, Gson
 * fills it with whatever JSON shape arrives, for example a map, a list, a string or a Double.
 */
data class TodoDetail(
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
    @SerializedName("type")
    val type: Int?,
    @SerializedName("type_call")
    val typeCall: TypeCallResponse?,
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
    val waitTimeStatus: Int,
    @SerializedName("title_label")
    val title: String,
    @SerializedName("outgoing_email")
    val outgoingEmail: OutgoingActionsResponse?,
    @SerializedName("incoming_email")
    val incomingEmail: OutgoingActionsResponse?,
): Serializable

    // Maps the raw incoming type code to its status; unknown or missing codes give null
    fun TodoDetail?.incomingType(): TodoStatus? {
            // The receiver is nullable, so both a null record and a null type reach the else
            // branch; a code of 3 also gives null.
            return when (this?.type) {
                1 -> TodoStatus.SENT
                2 -> TodoStatus.ARCHIVE
                // The branches are distinct constants, so testing 0 last does not change any
                // result.
                0 -> TodoStatus.PENDING
                else -> null
            }
        }
