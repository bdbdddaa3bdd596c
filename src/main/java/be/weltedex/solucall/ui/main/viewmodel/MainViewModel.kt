/*
 * Passes a clicked options menu id to observers as a one-time event.
 */
package be.weltedex.solucall.ui.main.viewmodel

import androidx.lifecycle.ViewModel

import be.weltedex.solucall.utils.SingleLiveEvent

class MainViewModel : ViewModel() {
    val menuClickAction = SingleLiveEvent<Int>()

    fun clickOptionsMenu(menuId: Int) {
        menuClickAction.postValue(menuId)
    }
}
