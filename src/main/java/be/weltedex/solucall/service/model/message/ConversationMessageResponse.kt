package be.weltedex.solucall.service.model.message

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Messages d'une conversation
 */
data class ConversationMessageResponse(
    @SerializedName("messages") val messages: List<Message>?
) : Serializable
