/*
 * Holds a server time reply that Gson maps from the JSON keys named in each annotation.
 */
package be.weltedex.solucall.service.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

 data class ServerTimeResponse(
	@SerializedName("date") val date: Date?,
	@SerializedName("timezone") val timezone: String,
	@SerializedName("timezone_type") val timezoneType: Int
) : Serializable
