package be.weltedex.solucall.service.model.incomingMessage

import com.google.gson.annotations.SerializedName

enum class MessageType(val type: String) {
    /**
     * Each constant maps the lowercase "type" string of a message; Gson gives null for other
     * values.
     */
    @SerializedName("text")
    TEXT("text"),

    @SerializedName("image")
    IMAGE("image"),

    @SerializedName("file")
    FILE("file")
}
