/*
 * Gson-mapped response carrying either a list of conversation users or one conversation; both may
 * be absent.
 */
package be.weltedex.solucall.service.model.conversation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConversationWrapperResponse(
    @SerializedName("users")
    val users: List<ConversationResponse>?,

    @SerializedName("conversation")
    val conversation: ConversationResponse?
):Serializable
