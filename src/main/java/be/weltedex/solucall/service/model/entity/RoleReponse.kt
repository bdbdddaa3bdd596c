/*
 * Holds one role read from JSON, with its permission groups nested as a PermissionReponse under
 * the "permission" key.
 */
package be.weltedex.solucall.service.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable holds only because PermissionReponse is Serializable too; created_at and updated_at
 * stay raw strings, never parsed.
 */
data class RoleReponse (
        @SerializedName("active") val active: Boolean,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("description") val description: String,
        @SerializedName("id") val id: Int,
        @SerializedName("is_super_user") val isSuperUser: Boolean,
        @SerializedName("name") val name: String,
        @SerializedName("permission") val permission: PermissionReponse,
        @SerializedName("type") val type: Int,
        @SerializedName("updated_at") val updatedAt: String
        ):Serializable
