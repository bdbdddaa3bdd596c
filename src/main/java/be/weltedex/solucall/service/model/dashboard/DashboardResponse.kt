/*
 * Holds two nullable counts that Gson reads from the JSON keys completedTaskToday and
 * completedTodo.
 */
package be.weltedex.solucall.service.model.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardResponse(
    @SerializedName("completedTaskToday")
    val completedTaskToday: Int?,
    @SerializedName("completedTodo")
    val completedTodo: Int?
)
