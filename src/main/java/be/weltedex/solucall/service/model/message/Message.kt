package be.weltedex.solucall.service.model.message

import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.user.SimpleUserDetailResponse
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Un message d'une conversation
 */
data class Message(
    @SerializedName("conversation_id") val conversationId : Int,
    @SerializedName("date") val date : Date,
    @SerializedName("date_time") val dateTime : Date,
    @SerializedName("files") var files: List<FileResponse>? = null,
    @SerializedName("from_user_id") val fromUserId : Int,
    @SerializedName("id") var id : Int,
    @SerializedName("message")val message: MessageDetail? = null,
    @SerializedName("read_by") val readBy : List<Int>? = null,
    @SerializedName("to_user_id") val toUserId : Int,
    @SerializedName("user")val user : SimpleUserDetailResponse? = null,
    var fakeId : String? = null,
    override var itemType : Int
) : MultiItemEntity, Serializable {

}
