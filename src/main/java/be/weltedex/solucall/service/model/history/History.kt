/*
 * Models one call history entry that Gson fills from JSON, with timestamps read as Date; two
 * properties format createdAt for display.
 */
package be.weltedex.solucall.service.model.history

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

 data class History(
	@SerializedName("action") val action: Int,
	@SerializedName("action_ame") val actionAme: String,
	@SerializedName("call_id") val callId: Int,
	@SerializedName("created_at") val createdAt: Date,
	@SerializedName("from") val from: Int,
	@SerializedName("from_user") val fromUser: String,
	@SerializedName("id") val id: Int,
	@SerializedName("to") val to: Int,
	@SerializedName("to_user") val toUser: String,
	@SerializedName("updated_at") val updatedAt: Date
) : Serializable {
	/**
	 * Recomputed from createdAt on every read, day first with zero padding.
	 */
	val date: String
		get() = TimeUtils.date2String(createdAt, "dd/MM/yyyy")

	/**
	 * Formats createdAt as 24-hour time, so 2:05 pm gives "14:05".
	 */
	val time: String
		get() = TimeUtils.date2String(createdAt, "HH:mm")
}
