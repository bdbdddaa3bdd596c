/*
 * Lists message platforms, which Gson reads from their lowercase names; live chat is the only one.
 */
package be.weltedex.solucall.service.model.incomingMessage

import com.google.gson.annotations.SerializedName

enum class Platform(val type: String) {
    @SerializedName("livechat")
    LIVECHAT("livechat")
}
