/*
 * Holds the detail record of one user as Gson reads it from JSON, with each @SerializedName naming
 * the key its property is filled from. Properties typed Any take whatever Gson builds for untyped
 * values: a map, a list, a string, a Double for any number, or null. Callers must therefore check
 * the runtime type before using them. The class is Serializable, so it can pass through Java
 * serialization as long as the nested RoleReponse, UserStatus and Any values are serializable too;
 * otherwise writing it throws NotSerializableException.
 */
package be.weltedex.solucall.service.model.user

import be.weltedex.solucall.service.model.entity.RoleReponse
import be.weltedex.solucall.service.model.entity.UserStatus

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class UserDetailResponse(

    @SerializedName("active")
    val active: Int,

    @SerializedName("address")
    val address: Any,

    @SerializedName("alias")
    val alias: String,

    @SerializedName("api_token")
    val apiToken: String,

    @SerializedName("availability")
    val availability: String?,

    @SerializedName("birthday")
    val birthday: Date?,

    @SerializedName("company_id")
    val companyId: Int,

    @SerializedName("created_at")
    val createdAt: Date,

    @SerializedName("deleted_at")
    val deletedAt: Date?,

    @SerializedName("department")
    val department: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("email")
    val email: String,

    @SerializedName("email_tmp")
    val emailTmp: Any,

    @SerializedName("external_role_id")
    val externalRoleId: Any,

    @SerializedName("fb_id")
    val fbId: Any,

    @SerializedName("fb_token")
    val fbToken: Any,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("forward_to")
    val forwardTo: List<String>?,

    @SerializedName("functions")
    val functions: String?,

    @SerializedName("gender")
    val gender: Int,

    @SerializedName("gg_id")
    val ggId: Any,

    @SerializedName("gg_token")
    val ggToken: Any,

    @SerializedName("gsm_number")
    val gsmNumber: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("internal_NR")
    val internalNR: String?,

    @SerializedName("is_admin")
    val isAdmin: Int,

    @SerializedName("is_super_admin")
    val isSuperAdmin: Int,

    @SerializedName("is_verified")
    val isVerified: Int,

    @SerializedName("last_change_status")
    val lastChangeStatus: Any,

    @SerializedName("last_logged_calculate")
    val lastLoggedCalculate: Any,

    @SerializedName("last_login")
    val lastLogin: Any,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("last_productivity_calculate")
    val lastProductivityCalculate: Any,

    @SerializedName("locale")
    val locale: Any,

    @SerializedName("logged_time")
    val loggedTime: Int,

    @SerializedName("login_able")
    val loginAble: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("phone_id")
    val phoneId: Any,

    @SerializedName("photo")
    val photo: String,

    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("prev_status")
    val prevStatus: Any,

    @SerializedName("productivity_id")
    val productivityId: Any,

    @SerializedName("productivity_time")
    val productivityTime: Int,

    @SerializedName("remaining_time")
    val remainingTime: Int,

    @SerializedName("reminder_app")
    val reminderApp: Int,

    @SerializedName("reminder_email")
    val reminderEmail: Int,

    @SerializedName("reminder_website")
    val reminderWebsite: Int,

    @SerializedName("role")
    val role: RoleReponse,

    @SerializedName("external_role")
    val externalRole: RoleReponse?,

    @SerializedName("role_id")
    val roleId: Int,

    @SerializedName("finish_confirmation")
    val finishConfirmation: Int?,

    @SerializedName("status")
    val status: Any,

    @SerializedName("status_id")
    val statusId: Any,

    @SerializedName("timezone")
    val timezone: Any,

    @SerializedName("tw_id")
    val twId: Any,

    @SerializedName("tw_token")
    val twToken: Any,

    @SerializedName("updated_at")
    val updatedAt: Date,

    @SerializedName("user_status")
    val userStatus: UserStatus,

    var isSelectedAutomaticForward: Boolean
) : Serializable
