/*
 * Describes one call type read from JSON with snake_case keys mapped through SerializedName, and
 * implements Serializable. Only id is required in the constructor; every other field is nullable
 * and has a default.
 */
package be.weltedex.solucall.service.model.typeCall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TypeCallResponse(
    @SerializedName("company_id")
    val companyId: Int? = 0,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("default")
    val default: Int? = 0,
    @SerializedName("deleted_at")
    val deletedAt: Any? = 0,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("instruction")
    val instruction: Any? = null,
    @SerializedName("receive_to")
    val receiveTo: String? = null,
    @SerializedName("second_window")
    val secondWindow: Any? = null,
    @SerializedName("type_call")
    val typeCall: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) : Serializable {
    companion object {
        /**
         * A shared -1000 constant on the class, compared by name instead of repeating the literal.
         */
        const val NO_TYPE_CALL = -1000
    }
}
