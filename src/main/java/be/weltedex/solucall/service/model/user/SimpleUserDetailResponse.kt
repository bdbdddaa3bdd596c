/*
 * Gson-mapped short user record holding avatar, numeric id and name from JSON keys of the same
 * names.
 */
package be.weltedex.solucall.service.model.user

import com.google.gson.annotations.SerializedName

data class SimpleUserDetailResponse(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
