package be.weltedex.solucall.service.model.message

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Contenu (texte) d'un message
 */
data class MessageDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String
) : Serializable {
}
