/*
 * Gson-mapped serializable company record; absent JSON fields leave id or name null.
 */
package be.weltedex.solucall.service.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Company(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
) : Serializable
