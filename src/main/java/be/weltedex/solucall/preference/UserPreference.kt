package be.weltedex.solucall.preference

import be.weltedex.solucall.service.model.user.UserResponse
import com.orhanobut.hawk.Hawk

class UserPreference{
    /**
     * Reads from Hawk on each access; null if nothing was saved under the key.
     */
    val userDetail: UserResponse? get() {
        return Hawk.get(PreferenceConstants.USER.DETAIL)
    }
}
