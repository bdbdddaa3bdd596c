/*
 * Maps a JSON record's keys onto properties through Gson. Unlike IncomingCall it does not
 * implement Serializable, and userTo, typed Any, takes whatever JSON value arrives.
 */
package be.weltedex.solucall.service.model.history

import com.google.gson.annotations.SerializedName

data class SendTo(
    @SerializedName("call_id")
    val callId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_from")
    val userFrom: Int,
    @SerializedName("user_to")
    val userTo: Any
)
