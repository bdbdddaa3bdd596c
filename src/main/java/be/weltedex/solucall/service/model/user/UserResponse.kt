/*
 * Gson-mapped response holding a token string, one user detail and a nullable list of employee
 * details.
 */
package be.weltedex.solucall.service.model.user

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: UserDetailResponse,
    @SerializedName("employees")
    val employees: List<UserDetailResponse>?
)
