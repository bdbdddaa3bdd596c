/*
 * Carries one user status record that Gson builds from JSON, matching each snake_case key to a
 * property; Serializable lets instances be written with Java serialization.
 */
package be.weltedex.solucall.service.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

 /**
  * Timestamps stay raw strings here, unlike History, which reads them as Date.
  */
 data class UserStatus(
	@SerializedName("color") val color: String,
	@SerializedName("created_at") val createdAt: String,
	@SerializedName("description") val description: String,
	@SerializedName("id") val id: Int,
	@SerializedName("is_default") val isDefault: Boolean,
	@SerializedName("name") val name: String,
	@SerializedName("time_alert") val timeAlert: Int,
	@SerializedName("type") val type: Int,
	@SerializedName("updated_at") val updatedAt: String
) : Serializable
