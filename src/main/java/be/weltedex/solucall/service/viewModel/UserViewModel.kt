/*
 * Runs the user's account actions (login, password reset and change, profile load and edit, avatar
 * upload, logout) through ApiRepository and publishes each result as LiveData. Each API callback
 * uses postValue, so it can publish from any thread. userMediator merges successful login, edit
 * and avatar responses with the locally stored user detail into one current user, and saves that
 * detail as it goes. A separate employees list and a selectedEmployees map are rebuilt from the
 * user's forwardTo ids after the profile is loaded or edited, so later picks start from the
 * server's choice.
 */
package be.weltedex.solucall.service.viewModel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import be.weltedex.solucall.R
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.service.model.user.UserResponse
import be.weltedex.solucall.utils.SingleLiveEvent
import be.weltedex.solucall.utils.extensions.getEmployees
import be.weltedex.solucall.utils.extensions.getFireBaseToken
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import be.weltedex.solucall.utils.extensions.getUUID
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.utils.extensions.updateEmployees
import be.weltedex.solucall.utils.extensions.updatePermission
import be.weltedex.solucall.utils.extensions.updateToken
import be.weltedex.solucall.utils.extensions.updateUserDetail

import com.blankj.utilcode.util.UriUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Login, profile and edit results are saved through the imported extension functions before or
 * while being published, so other screens can read the stored copy without this instance.
 */
class UserViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    // Alle Api data
    val requestLinkResponse = MutableLiveData<Resource<Any>>()
    /**
     * It stays empty until one of the sources added in init emits. Responses update it only on
     * SUCCESS with non-null data.
     */
    val userMediator = MediatorLiveData<UserDetailResponse>()
    val userResponse = MutableLiveData<Resource<UserResponse>>()
    val editUserResponse = SingleLiveEvent<Resource<UserResponse>>()
    val userLogoutResponse = MutableLiveData<Resource<Any>>()
    val updateAvatarResponse = MutableLiveData<Resource<UserResponse>>()
    val changeUserPasswordResponse = MutableLiveData<Resource<Any>>()

    // Alle lokale Data
    var avatarUri = MediatorLiveData<Uri?>()
    /**
     * The stored token is loaded on first access. Because postValue is asynchronous, value can
     * still be null right after that first read.
     */
    val userToken by lazy { MutableLiveData<String?>().apply { postValue(getTokenWithoutBearer()) } }
    val employees = MediatorLiveData<List<UserDetailResponse>?>()
    /**
     * Keyed by user id, so picking the same employee twice keeps one entry. Null means nothing has
     * been picked yet.
     */
    val selectedEmployees = MutableLiveData<HashMap<Int, UserDetailResponse>?>()
    
    /**
     * The stored user is posted last, so it reaches userMediator after the constructor returns.
     * Any later API response replaces it.
     */
    init {
        // OnResponse
        userMediator.addSource(userResponse) { response ->
            if (response.status == RequestStatus.SUCCESS) {
                response.data?.apply {
                    updateUserDetail(user)
                    // Permissions are refreshed only from userResponse. Edit and avatar responses
                    // save the detail but leave permissions as they were.
                    updatePermission(user.role.permission)
                    userMediator.value = user
                }
            }
        }
        userMediator.addSource(editUserResponse) { response ->
            if (response.status == RequestStatus.SUCCESS) {
                response.data?.apply {
                    updateUserDetail(user)
                    userMediator.value = user
                }
            }
        }
        userMediator.addSource(updateAvatarResponse) { response ->
            if (response.status == RequestStatus.SUCCESS) {
                response.data?.apply {
                    updateUserDetail(user)
                    userMediator.value = user
                }
            }
         }
        // get user from local data
        val user = MutableLiveData<UserDetailResponse?>().apply {
            postValue(getUserDetail())
         }
        // A missing stored user is passed through as well, which sets userMediator to null.
        userMediator.addSource(user){ response ->
            userMediator.value = response
        }
    }

    fun login(
        email: String,
        password: String,
    ) {
        // Email and password are trimmed. The device id and Firebase token come from stored
        // values.
        apiRepository.login(
            email = email.trim(),
            password = password.trim(),
            deviceId = getUUID(),
            firebaseToken = getFireBaseToken()
        ) { response ->
            userResponse.postValue(response)
            // Only a successful login saves the token, through processUserData. The mediator
            // reacts to the same posted response.
            if (response.status == RequestStatus.SUCCESS) {
                processUserData(response)
            }
        }
    }

    fun sendResetLink(email: String) {
        apiRepository.forgotPassword(email = email.trim()) { response ->
            requestLinkResponse.postValue(response)
        }
    }

    fun changePassword(currentPassword: String, newPassword: String, confirmNewPassword: String) {
        apiRepository.changePassword(
            currentPassword = currentPassword.trim(),
            newPassword = newPassword.trim(),
            passwordConfirmation = confirmNewPassword.trim()
        ) { response ->
            changeUserPasswordResponse.postValue(response)
        }
    }

    /**
     * A null uri does nothing. The preview uri is posted before the upload so the picked photo can
     * show at once. The upload result reaches userMediator through updateAvatarResponse.
     */
    fun updateUserAvatarUri(photoUri: Uri?) {
        photoUri?.let { uri ->
            avatarUri.postValue(photoUri)
            apiRepository.updateUserAvatar(photo = UriUtils.uri2File(uri)) { response ->
                updateAvatarResponse.postValue(response)
            }
        }
    }

    /**
     * The user and employees are saved before loadLocalEmployees runs, so getEmployees inside it
     * reads the fresh list.
     */
    fun getUserData() {
        apiRepository.getUserProfile { response ->
            response.data?.let { userResponse ->
                updateUserDetail(userResponse.user)
                userResponse.employees?.let { employees ->
                    updateEmployees(employees)
                }
                // The runtime check only proves this is a List. Its elements are later compared as
                // strings against employee ids. A non-list forwardTo leaves the employees and the
                // selection untouched.
                if (userResponse.user.forwardTo is List<*>) {
                    loadLocalEmployees(userResponse.user.forwardTo as List<String>)
                }
            }
            // Posted whatever the status, failures included. The mediator ignores anything but
            // SUCCESS.
            this.userResponse.postValue(response)
        }
    }

    /**
     * Returns the last merged value. It is null before any source has emitted and can lag behind a
     * pending postValue.
     */
    fun getCurrentUserDetail(): UserDetailResponse? {
        return userMediator.value
    }

    /**
     * Unlike the mediator path, this also stores the login token.
     */
    private fun processUserData(response: Resource<UserResponse>) {
        val userResponse = response.data
        userResponse?.let {
            updateToken(it.token)
            updateUserDetail(it.user)
            it.employees?.let { employees ->
                updateEmployees(employees)
            }
            updatePermission(userResponse.user.role.permission)
        }
    }

    //region SelectedEmployees

    private fun destroySelectedEmployeesList() {
        // Setting value directly requires the main thread, which LiveData checks.
        if (selectedEmployees.value == null) return
        selectedEmployees.value = null
    }

    /**
     * Adds an employee to the list of selected employees.
     * @param userDetail The user detail response of the employee to be added.
     */
    fun addSelectedEmployees(userDetail: UserDetailResponse) {
        if (selectedEmployees.value == null) {
            selectedEmployees.value = hashMapOf()
        }
        // The same map instance is changed in place and then reassigned, so observers are notified
        // even though the reference is unchanged.
        val selected = selectedEmployees.value!!
        selected[userDetail.id] = userDetail
        selectedEmployees.value = selected
    }


    fun removeSelectedEmployees(userDetail: UserDetailResponse) {
        // With no map this does nothing. Removing the last entry leaves an empty map, not null.
        if (selectedEmployees.value == null) return
        val selected = selectedEmployees.value!!
        selected.remove(userDetail.id)
        selectedEmployees.value = selected
    }


    /**
     * Retrieves the names of all selected employees as a comma-separated string.
     * @param values The collection of selected employees.
     * @return The names of all selected employees as a comma-separated string, or an empty string if the collection is null or empty.
     */
    fun getAllSelectedUser(values: Collection<UserDetailResponse>?): String {
        // Names follow the collection's iteration order. For HashMap values that is not the order
        // in which they were picked.
        if (values.isNullOrEmpty()) return ""
        val names = values.map { it.name }
        return names.joinToString(", ")
    }

    /**
     * Retrieves the names of selected users along with a "more users" message if necessary.
     * @param context The context used to access string resources.
     * @param values The collection of selected user details.
     * @return The names of selected users along with a "more users" message if necessary.
     */
    fun getAllSelectedUserAndMore(
        context: Context,
        values: Collection<UserDetailResponse>?
    ): String {
        if (values.isNullOrEmpty()) return ""
        val names = values.map { it.name }
        // Example: with names A, B, C, D, E, firstTwo is "A, B" and moreCount is 3, which is
        // formatted into profile_and_more. With two names or fewer, all of them are joined.
        return if (values.size > 2) {
            val firstTwo = names.subList(0, 2).joinToString(", ")
            val moreCount = names.size - 2
            "$firstTwo${
                context.getString(
                    R.string.profile_and_more, moreCount
                )
            }"
        } else {
            names.joinToString(", ")
        }
    }

    fun loadLocalEmployees(
        forwardTo: List<String>?,
        newEmployees: ArrayList<UserDetailResponse>? = null
    ) {
        // The selection is cleared first so it is rebuilt only from this forwardTo.
        destroySelectedEmployeesList()
        if (forwardTo.isNullOrEmpty()) {
            // In this branch the isSelectedAutomaticForward flags are left as they were.
            employees.postValue(newEmployees ?: getEmployees())
            return
        }

        // mark the employees whose id is in forwardTo as selected
        employees.postValue((newEmployees ?: getEmployees())?.apply {
            // Employees missing from forwardTo lose a flag left from an earlier choice.
            forEach { emp ->
                emp.isSelectedAutomaticForward = false
                // Ids match by string. For example, "7" matches an employee whose id is 7.
                // Repeated ids put the same key again, which is harmless.
                forwardTo.forEachIndexed { _, id ->
                    if (id == emp.id.toString()) {
                        emp.isSelectedAutomaticForward = true
                        // This runs while the list passed to postValue is being built, so the
                        // selection map is filled before the employees list is published.
                        addSelectedEmployees(emp)
                    }
                }
            }
        })
    }


    //endregion

    fun editUserProfile(
        firstName: String,
        lastName: String,
        gender: Int?,
        internalNr: String,
        gsmNumber: String,
        email: String,
        description: String,
        function: String,
        department: String,
        birthdayDisplay: String,
        reminderEmail: Int,
        reminderApp: Int,
        finishConfirmation: Int,
        reminderWebsite: Int,
        forward_to: IntArray?,
    ) {
        // Unlike login and password changes, none of these fields are trimmed.
        apiRepository.editProfile(
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            internalNr = internalNr,
            gsmNumber = gsmNumber,
            email = email,
            function = function,
            department = department,
            description = description,
            birthdayDisplay = birthdayDisplay,
            reminderEmail = reminderEmail,
            reminderApp = reminderApp,
            reminderWebsite = reminderWebsite,
            finishConfirmation = finishConfirmation,
            forward_to = forward_to
        ) { response ->
            editUserResponse.postValue(response)
            // After a successful edit, the selection is rebuilt from the returned forwardTo using
            // the stored employees, since no newEmployees are passed.
            if (response.status == RequestStatus.SUCCESS) {
                response.data?.let { userResponse ->
                    if (userResponse.user.forwardTo is List<*>) {
                        loadLocalEmployees(userResponse.user.forwardTo as List<String>)
                    }
                }

            }
        }
    }

    fun logout() {
        // Only the result is published. Stored data remains until removeAllUserData is called.
        apiRepository.logout {
            userLogoutResponse.postValue(it)
        }
    }

    fun removeAllUserData() {
        // Clears every entry in Hawk storage, not just the user fields.
        Hawk.deleteAll()
    }

    fun removeFirebaseToken() {
        // GlobalScope is not tied to this ViewModel, so the deletion keeps running after the
        // ViewModel is cleared. deleteInstanceId blocks, which is why it runs on the IO
        // dispatcher.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val instanceID = FirebaseInstanceId.getInstance()
                instanceID.deleteInstanceId()
            }
        }
    }

    fun updateUserFirebaseToken(token: String) {
        // The empty callback ignores the server's answer, so a failure here goes unreported.
        apiRepository.updateFirebaseToken(
            deviceId = getUUID(),
            token = token
        ) { }
    }
}
