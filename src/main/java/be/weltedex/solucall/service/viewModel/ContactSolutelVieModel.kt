/*
 * Sends a contact message for the stored user's company and publishes the repository result
 * through mSendContactResponse.
 */
package be.weltedex.solucall.service.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.utils.extensions.getUserDetail

class ContactSolutelVieModel(private val apiRepository: ApiRepository) : ViewModel() {
    fun sendContact(message: String) {
        // With no stored user detail the request is skipped and mSendContactResponse gets no
        // value.
        getUserDetail()?.let {
            apiRepository.contactSolutel(it.companyId, message) { response ->
                mSendContactResponse.postValue(response)
            }
        }
    }

    val mSendContactResponse = MutableLiveData<Resource<Any>>()
}
