package be.weltedex.solucall.service.model.conversation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The [conversation] field is not present in all responses.
 */
data class ConversationResponse(
    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("lastMessage")
    val lastMessage: LastMessage?,

    @SerializedName("name")
    val name: String,

    @SerializedName("company_name")
    val companyName: String?,

    @SerializedName("owner_id")
    val ownerId: Int,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("conversation")
    val conversation: ConversationResponse? = null,

    var appRead: Boolean = false,    // Local app read/unread state
) : Serializable
