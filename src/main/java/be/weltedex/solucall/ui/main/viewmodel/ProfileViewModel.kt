/*
 * Holds profile state: a fixed list of four availability statuses with the selected one derived
 * from it, and an employee list with a map of chosen employees keyed by id. setupProfileStatus
 * builds the list and flags the entry whose code matches the given availability, and the mediator
 * set up in init then publishes the first flagged entry as the selection. Choosing a new status
 * publishes it at once and sends it through ApiRepository; a reply with data updates the stored
 * user detail, otherwise the list is rebuilt from the stored availability.
 */
package be.weltedex.solucall.ui.main.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import be.weltedex.solucall.R
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.ProfileStatusResponse
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.utils.extensions.getEmployees
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.utils.extensions.updateUserDetail

class ProfileViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    val profileStatusLst = MutableLiveData<List<ProfileStatusResponse>>()
    val profileStatusSelected = MediatorLiveData<ProfileStatusResponse>()

    val employees = MediatorLiveData<List<UserDetailResponse>>()
    val selectedEmployees = MutableLiveData<HashMap<Int, UserDetailResponse>>()

    init {
        profileStatusSelected.addSource(profileStatusLst) { sourceList ->
            val list = sourceList.filter {
                it.selected == true
            }
            // If no code matches, for example availability 7, the filter is empty and the
            // selection becomes null.
            profileStatusSelected.value = list.firstOrNull()
        }
    }


    fun setNewProfileStatus(newStatus: ProfileStatusResponse) {
        this.profileStatusSelected.value = newStatus
        updateNewUserStatusToServer(newStatus.code)
    }

    fun setupProfileStatus(availability: Int) {

        val list = arrayListOf<ProfileStatusResponse>()

        list.add(
            ProfileStatusResponse(
                0, R.string.status_available_internally,
                R.color.status_available
            )
        )
        list.add(
            ProfileStatusResponse(
                1, R.string.status_available_mobile,
                R.color.status_available_mobile
            )
        )
        list.add(
            ProfileStatusResponse(
                2, R.string.status_vacation,
                R.color.status_vacation
            )
        )
        list.add(
            ProfileStatusResponse(
                3, R.string.status_not_available,
                R.color.status_not_available
            )
        )


        list.forEach {
            it.selected = it.code == availability
        }

        profileStatusLst.value = list
    }

    fun addSelectedEmployees(userDetail: UserDetailResponse, notifySetChange: Boolean = true) {
        if (selectedEmployees.value == null) {
            selectedEmployees.value = hashMapOf()
        }
        // The map is changed in place, so observers only hear of the change when the same map is
        // set again below.
        val map = selectedEmployees.value!!
        map[userDetail.id] = userDetail
        // Passing false lets a caller add many entries without a notification for each;
        // loadLocalEmployees does this.
        if (notifySetChange) {
            selectedEmployees.value = map
        }
    }

    fun removeSelectedEmployees(userDetail: UserDetailResponse, notifySetChange: Boolean = true) {
        if (selectedEmployees.value == null) {
            return
        } else {
            val map = selectedEmployees.value!!
            map.remove(userDetail.id)
            if (notifySetChange) {
                selectedEmployees.value = map
            }
        }
    }


    fun loadLocalEmployees(forwardTo: List<String>?) {
        destroySelectedEmployeesList()
        // Earlier choices are cleared first, so only ids listed in forwardTo end up selected; ids
        // are compared as strings, so "12" matches id 12.
        if (forwardTo.isNullOrEmpty()) {
            this.employees.postValue(getEmployees())
        } else {
            val list = getEmployees()
            list?.forEach { response ->
                forwardTo.forEach { forward ->
                    if (forward == response.id.toString()) {
                        response.isSelectedAutomaticForward = true
                        this.addSelectedEmployees(response, false)
                    }
                }
            }
            this.employees.postValue(list)
        }
    }


    private fun destroySelectedEmployeesList() {
        if (this.selectedEmployees.value == null) {
            return
        }
        // The assignment is skipped when the value is already null, so observers get no repeated
        // null update.
        this.selectedEmployees.value = null
    }

    private fun updateNewUserStatusToServer(availability: Int) {
        apiRepository.changeUserStatus(availability) { response ->
            response.data?.let {
                updateUserDetail(it.user)
            } ?: run {
                // Refused: the status the server last confirmed is shown again.
                getUserDetail()?.availability?.toIntOrNull()?.let { setupProfileStatus(it) }
            }
        }
    }
}
