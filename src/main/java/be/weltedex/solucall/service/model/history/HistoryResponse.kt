/*
 * Wraps a call's history list, which may be null, with related call details that Gson reads from
 * camelCase keys.
 */
package be.weltedex.solucall.service.model.history

import com.google.gson.annotations.SerializedName

 data class HistoryResponse(
	 @SerializedName("callId") val callId: String,
	 @SerializedName("histories") val histories: List<History>?,
	 @SerializedName("incomingCall") val incomingCall: IncomingCall,
	 @SerializedName("sendId") val sendId: String,
	 @SerializedName("sendTo") val sendTo: SendTo
 )
