/*
 * Carries one stored form field of a call and its call type, read from snake_case JSON keys, with
 * the timestamps kept as raw strings.
 */
package be.weltedex.solucall.service.model.todoDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomForm(
    @SerializedName("attribute_type_id")
    val attributeTypeId: Int,
    @SerializedName("call_id")
    val callId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("field")
    val field: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("type_call_id")
    val typeCallId: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("value")
    val value: String
):Serializable
