package be.weltedex.solucall.utils.extensions

import be.weltedex.solucall.preference.PreferenceConstants
import be.weltedex.solucall.service.model.entity.Language
import be.weltedex.solucall.service.model.entity.PermissionReponse
import be.weltedex.solucall.service.model.user.UserDetailResponse
import com.orhanobut.hawk.Hawk
import java.util.Locale
import java.util.UUID

/*****************************************User********************************************/

/**
 * The logged-in user as last stored; null when nobody is logged in.
 */
fun getUserDetail(): UserDetailResponse? = Hawk.get(PreferenceConstants.USER.DETAIL)

fun updateUserDetail(user: UserDetailResponse) {
    Hawk.put(PreferenceConstants.USER.DETAIL, user)
}

/**
 * The colleagues of the login response; the items are changed by callers, so each call reads a
 * fresh copy.
 */
fun getEmployees(): List<UserDetailResponse>? = Hawk.get(PreferenceConstants.USER.EMPLOYEES)

fun updateEmployees(employees: List<UserDetailResponse>) {
    Hawk.put(PreferenceConstants.USER.EMPLOYEES, employees)
}

/*****************************************Token********************************************/

/**
 * Stores the token as the login response returns it, without the "Bearer " prefix.
 */
fun updateToken(token: String) {
    Hawk.put(PreferenceConstants.USER.TOKEN, token)
}

/**
 * The stored token; "" when logged out.
 */
fun getTokenWithoutBearer(): String = Hawk.get(PreferenceConstants.USER.TOKEN, "") ?: ""

/**
 * The stored token as an Authorization header value, "Bearer <token>".
 */
fun getTokenWithBearer(): String = "Bearer ${getTokenWithoutBearer()}"

fun removeToken() {
    Hawk.delete(PreferenceConstants.USER.TOKEN)
}

/*****************************************Device********************************************/

/**
 * The device id sent by login, logout and update-token. Made once and stored, so every call
 * sends the same value until the storage is cleared.
 */
fun getUUID(): String {
    val stored: String? = Hawk.get(PreferenceConstants.APP.UUID)
    if (!stored.isNullOrEmpty()) return stored
    return UUID.randomUUID().toString().also { Hawk.put(PreferenceConstants.APP.UUID, it) }
}

/**
 * The push token last stored by MyFirebaseMessagingService or MainActivity; "" when none.
 */
fun getFireBaseToken(): String = Hawk.get(PreferenceConstants.FIREBASE.TOKEN, "") ?: ""

fun String.updateFireBaseToken() {
    Hawk.put(PreferenceConstants.FIREBASE.TOKEN, this)
}

/*****************************************Permission********************************************/

/**
 * Stores each permission list of the user's role under its own key.
 */
fun updatePermission(permission: PermissionReponse) {
    with(PreferenceConstants.Permission) {
        Hawk.put(login, permission.login)
        Hawk.put(company, permission.company)
        Hawk.put(auth, permission.auth)
        Hawk.put(dashboard, permission.dashboard)
        Hawk.put(pendingtodo, permission.pendingtodo)
        Hawk.put(memos, permission.memos)
        Hawk.put(employees, permission.employees)
        Hawk.put(history, permission.history)
        Hawk.put(subscriptions, permission.subscriptions)
    }
}

/**
 * The stored "pendingtodo" permissions; null before the first login.
 */
fun todoPermission(): List<String>? = Hawk.get(PreferenceConstants.Permission.pendingtodo)

/**
 * True when the todo permissions allow the todo lists.
 */
fun List<String>?.canView(): Boolean = this?.contains(PERMISSION_TODO_LIST) == true

/**
 * True when the todo permissions allow opening a todo's detail.
 */
fun List<String>?.canViewTodoDetail(): Boolean = this?.contains(PERMISSION_TODO_DETAIL) == true

private const val PERMISSION_TODO_LIST = "pendingtodo.list"
private const val PERMISSION_TODO_DETAIL = "pendingtodo.detail"

/*****************************************Language********************************************/

/**
 * The language key ("en", "nl", "fr") chosen in the app; the device language until one is chosen.
 */
fun getCurrentAppLanguage(): String =
    Hawk.get(PreferenceConstants.Language.CURRENT_LANGUAGE, Locale.getDefault().language)
        ?: Locale.getDefault().language

fun updateCurrentAppLanguage(language: Language) {
    Hawk.put(PreferenceConstants.Language.CURRENT_LANGUAGE, language.key)
}
