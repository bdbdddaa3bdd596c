/*
 * Loads all notifications into notificationResponse and asks the server to mark notifications of a
 * given type as read.
 */
package be.weltedex.solucall.service.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.notifications.NotificationDetailResponse

class NotificationViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    val notificationResponse = MutableLiveData<Resource<List<NotificationDetailResponse>>>()
    fun getNewNotification() {
        apiRepository.getAllNotifications {
            notificationResponse.postValue(it)
        }
    }

    fun markAsRead(type: Int) {
        // The empty callback drops the repository result, so a failed mark-as-read is not reported
        // to observers.
        apiRepository.markAsRead(type) {}
    }
}
