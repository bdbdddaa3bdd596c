package be.weltedex.solucall.service.model.base

import com.google.gson.annotations.SerializedName

/*
 * A wrapper for the data returned by the service
 */
data class PagingResponse<R: Any>(
    @SerializedName("data")
    val data: R?,
    @SerializedName("current_page")
    val currentPage: Int = 0
)
