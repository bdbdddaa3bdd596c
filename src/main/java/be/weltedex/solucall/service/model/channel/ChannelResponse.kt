/*
 * Channel record Gson fills from description, id and name keys.
 */
package be.weltedex.solucall.service.model.channel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChannelResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
) : Serializable {
    companion object {
        const val NO_ID = -1
    }

    /**
     * Builds a channel holding only a name; id and description stay null.
     */
    constructor(name: String? = null) : this(null, null, name)
}
