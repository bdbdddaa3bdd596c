/*
 * Fetches the external dashboard through the repository and posts the wrapped result to
 * dashboardResponse for observers.
 */
package be.weltedex.solucall.service.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.dashboard.DashboardResponse

class DashboardViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    val dashboardResponse = MutableLiveData<Resource<DashboardResponse>>()

    fun getExternalDashBoard() {
        // Each call sends a new request, and the latest posted Resource replaces the earlier
        // value.
        apiRepository.getExternalDashboard {
            dashboardResponse.postValue(it)
        }
    }
}
