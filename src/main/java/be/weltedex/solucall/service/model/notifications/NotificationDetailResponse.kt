/*
 * Holds a notification type and its unread value, both mapped by Gson from the JSON keys "type"
 * and "unread".
 */
package be.weltedex.solucall.service.model.notifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationDetailResponse (

        @SerializedName("type") val type : Int,
        @SerializedName("unread") val unread : Int
) : Serializable
