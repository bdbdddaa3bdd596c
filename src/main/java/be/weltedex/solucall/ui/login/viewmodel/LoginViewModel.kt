/*
 * Holds login state for the view: loginWithPassword posts true to the isLoading LiveData flag.
 */
package be.weltedex.solucall.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.service.api.ApiRepository

class LoginViewModel(val apiRepository: ApiRepository) : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    fun loginWithPassword(email: String, password: String) {
        isLoading.postValue(true)
    }
}
