/*
 * Exposes the user detail saved in Hawk, read again on every property access.
 */
package be.weltedex.solucall.preference

import be.weltedex.solucall.service.model.user.UserDetailResponse
import com.orhanobut.hawk.Hawk

class UserPreference{
    val userDetail: UserDetailResponse? get() {
        return Hawk.get(PreferenceConstants.USER.DETAIL)
    }
}
