/*
 * Models one incoming chat message as read by Gson, whose message body is a JSON string. The
 * derived properties and methods parse that body each time they are called, to get its text, an
 * image url, or a file with a caption. For live chat, images and files are not linked directly:
 * each is rebuilt as a backend url that carries the sent url in Base64 under the company id. Any
 * parse failure yields null rather than an exception.
 */
package be.weltedex.solucall.service.model.incomingMessage

import be.weltedex.solucall.BuildConfig
import be.weltedex.solucall.service.model.entity.IncomingMessageFile
import be.weltedex.solucall.service.model.user.UserDetailResponse

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import org.json.JSONObject

data class IncomingMessage(
    val call_id: Int? = null,
    val channel_id: String? = null,
    val contact_id: String? = null,
    val conversation_id: String? = null,
    @SerializedName("created_at")
    val createdAt: Date,
    val created_datetime: String? = null,
    val customer: String? = null,
    val direction: String? = null,
    val from: String? = null,
    val id: Int? = null,
    val message: String? = null,
    val message_id: String? = null,
    val origin: String? = null,
    val platform: Platform? = null,
    val status: String? = null,
    val to: String? = null,
    val type: MessageType? = null,
    val updated_at: String? = null,
    val updated_datetime: String? = null,
    val user: UserDetailResponse? = null,
    val user_id: Int? = null,
) : Serializable {
    /**
     * Formats as day/month/year hours:minutes, and gives an empty string if the formatter returns
     * null.
     */
    val createdMessageTime: String
        get() = TimeUtils.date2String(createdAt, "dd/MM/yyyy HH:mm") ?: ""

    /**
     * Parses the body again on each read: {"text":"hi"} gives hi, while a body that is not JSON or
     * has no text gives null.
     */
    val messageText: String?
        get() = runCatching {
            if (!message.isNullOrEmpty() && JSONObject(message).has("text"))
                JSONObject(message).getString("text") else null
        }.getOrNull()

    fun getMessageImage(companyId: Int? = 0): String? {
        val imageMessage: String? = runCatching {
            if (!message.isNullOrEmpty()) {
                // When the body has no image object, this return leaves getMessageImage with null
                // at once, because runCatching is inline, so no backend url is built.
                val content = if (JSONObject(message).has("image")) {
                    JSONObject(message).getJSONObject("image")
                } else return null
                if (content.has("url")) content.getString("url") else null
            } else null
        }.getOrNull()

        // Live chat images are served by the backend, addressed by the url in URL-safe Base64 on
        // one line; without a url there is no image
        return if (platform == Platform.LIVECHAT && imageMessage != null) {
            val base64 = android.util.Base64.encode(imageMessage.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
            BuildConfig.BASE_URL + "api/v1/live-chat/image/" + "$companyId/" + String(base64)
        } else {
            imageMessage
        }
    }

    fun getMessageFile(companyId: Int? = 0): IncomingMessageFile? = runCatching {
        if (!message.isNullOrEmpty()) {
            // When the body has no file object, this return leaves getMessageFile with null
            // directly, because runCatching is inline.
            val content = if (JSONObject(message).has("file")) {
                JSONObject(message).getJSONObject("file")
            } else return null
            val urlFile = if (content?.has("url") == true) content.getString("url") else null

            // Live chat files are served by the backend, addressed by the url in URL-safe Base64
            // on one line
            val url = if (platform == Platform.LIVECHAT) {
                val base64 = android.util.Base64.encode(urlFile?.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
                BuildConfig.BASE_URL + "api/v1/live-chat/image/" + "$companyId/" + String(base64) + "?type=file"
            } else {
                urlFile
            }

            val caption = if (content.has("caption")) content.getString("caption") else null
            // Keeps both the url as sent and the url to load, which for live chat is the backend
            // one with the type=file query.
            IncomingMessageFile(urlFile, url, caption)
        } else null
    }.getOrNull()
}
