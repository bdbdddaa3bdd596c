package be.weltedex.solucall.service.model.base

import com.google.gson.annotations.SerializedName

/*
 * Global model for the API responses
 */
data class ApiResponseBound<R : Any>(
    @SerializedName("data")
    val data: R?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success") val success: Boolean = false
)
