package be.weltedex.solucall.service.model.incomingMessage

import com.google.gson.annotations.SerializedName

/**
 * Each constant maps the lowercase "type" string of a message; Gson gives null for other values.
 */
enum class MessageType {
    @SerializedName("text")
    TEXT,

    @SerializedName("image")
    IMAGE,

    @SerializedName("file")
    FILE
}
