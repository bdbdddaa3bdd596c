/*
 * Holds incoming chats grouped by string key plus a current key, and tells the UI whether any
 * chats exist and whether the messages across all groups number more than three.
 */
package be.weltedex.solucall.service.model.incomingMessage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatSocials(
    @SerializedName("incomingChats")
    val incomingChats: Map<String, List<IncomingMessage>?>?,
    @SerializedName("currentKey")
    val currentKey: Int?,
) : Serializable {

    fun isShowViewAll(): Boolean {
        if (incomingChats.isNullOrEmpty()) return false
        // Null groups flatten to nothing, so groups of 2 and 2 plus a null group give 4, which
        // returns true.
        val listIncommingMessage = incomingChats.values.toMutableList().flatMap { it ?: emptyList() }
        return listIncommingMessage.size > 3
    }

    fun isShowMessage(): Boolean {
        return if (incomingChats.isNullOrEmpty()) false
        else !incomingChats.isNullOrEmpty()
    }
}
