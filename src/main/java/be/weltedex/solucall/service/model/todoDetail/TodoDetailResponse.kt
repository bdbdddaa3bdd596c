package be.weltedex.solucall.service.model.todoDetail

import be.weltedex.solucall.service.model.incomingMessage.ChatSocials
import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import be.weltedex.solucall.service.model.user.UserDetailResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TodoDetailResponse(
    @SerializedName("colleagues")
    val colleagues: Colleagues,
    @SerializedName("customForm")
    val customForm: List<NawCaller>?,
    @SerializedName("id")
    val id: String,
    @SerializedName("nawCaller")
    val nawCaller: List<NawCaller>?,
    @SerializedName("notes")
    val notes: ArrayList<Note>?,
    @SerializedName("outgoingActions")
    val outgoingActions: ArrayList<OutgoingActionsResponse>?,
    @SerializedName("employees")
    val employees: ArrayList<UserDetailResponse>?,
    @SerializedName("chatSocials")
    val chatSocials: ChatSocials?,
    @SerializedName("todo")
    val todo: TodoDetail?,
    @SerializedName("filePath")
    val filePath: String?,
) : Serializable {
    /**
     * A null notes list counts as size zero, so this is true only with four or more notes: three
     * notes give false, four give true.
     */
    fun isShowSeeAllNote() = (notes?.size ?: 0) > 3
    /**
     * Uses the same more-than-three rule as the notes check, with null outgoingActions counted as
     * zero.
     */
    fun isShowSeeAllOutGoing() = (outgoingActions?.size ?: 0) > 3
    /**
     * isNullOrEmpty makes a null list and an empty list both give false.
     */
    fun isShowOutGoingActions(): Boolean = !outgoingActions.isNullOrEmpty()
    fun isShowCustomForm(): Boolean = !customForm.isNullOrEmpty()
    fun isShowNawForm(): Boolean = !nawCaller.isNullOrEmpty()
    fun isShowNote(): Boolean = !notes.isNullOrEmpty()
    fun isShowOutgoingEmail(): Boolean = todo?.outgoingEmail != null
    fun isShowIncomingEmail(): Boolean = todo?.incomingEmail != null


    fun getSocialDetail(): List<IncomingMessage>? {
        return null
    }

}
